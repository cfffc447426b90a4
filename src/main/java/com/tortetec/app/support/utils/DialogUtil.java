package com.tortetec.app.support.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Dialogs of the platform's pages.
 */
public class DialogUtil {

    /**
     * Shows a dialog listing the items. A tap tells onSelect the item's position and leaves the
     * dialog open: the caller closes it. The three options are not used; callers pass -1.
     */
    public static Dialog paramListDialog(String[] items, Activity activity, int option1, int option2, int option3, final OnDialogSelect select) {
        Dialog dialog = new Dialog(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select.onSelect(position);
            }
        });
        dialog.setContentView(list);
        dialog.show();
        return dialog;
    }

    public interface OnDialogSelect {

        void onSelect(int position);
    }
}
