/*
 * An activity with no content of its own, opened by the course screen's search bar.
 */
package com.dalvitor.app.activity;

import androidx.appcompat.app.AppCompatActivity;

public class SearchActivity extends AppCompatActivity {
}
