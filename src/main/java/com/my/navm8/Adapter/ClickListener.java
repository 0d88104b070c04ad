/*
 * Callback contract that receives a clicked view together with the position of its row.
 */
package com.my.navm8.Adapter;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);
}
