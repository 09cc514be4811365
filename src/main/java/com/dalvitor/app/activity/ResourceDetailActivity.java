/*
 * Shows the raw JSON string from the "json" extra as plain text; CourseFragment_03.startAct is
 * what sends it here.
 */
package com.dalvitor.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ResourceDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("json"));
        setContentView(textView);
    }
}
