/*
 * Shows the course screen by placing CourseFragment_03 straight into the window's content view,
 * with no layout of its own.
 */
package com.dalvitor.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvitor.app.fragment.CourseFragment_03;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, because the fragment manager restores the fragment itself and
        // adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseFragment_03()).commit();
        }
    }
}
