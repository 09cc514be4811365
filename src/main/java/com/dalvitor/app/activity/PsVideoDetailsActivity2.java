/*
 * Shows the string passed to launch under the "id" extra as the only text of a TextView built in
 * code.
 */
package com.dalvitor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PsVideoDetailsActivity2 extends AppCompatActivity {

    /**
     * Callers pass the course id as a string; tapping the list's second row, course 2, sends "2".
     */
    public static void launch(Activity activity, String id) {
        activity.startActivity(new Intent(activity, PsVideoDetailsActivity2.class).putExtra("id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // A missing extra gives null, which TextView shows as empty text.
        textView.setText(getIntent().getStringExtra("id"));
        setContentView(textView);
    }
}
