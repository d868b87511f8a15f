/* Stand-in for the vendor's task centre SDK (com.fly.taskcenter.fragment): the vendor's service is
 * not rebuilt here, so the fragment shows a plain page titled 任务中心, and refreshing or
 * reporting does nothing. Only the members the app calls. */
package com.fly.taskcenter.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class TaskCenterFrag extends Fragment {

    public TaskCenterFrag() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setText("任务中心");
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public void refreshData(int type) {
    }

    public void activeReport() {
    }
}
