/*
 * A bottom sheet that lists the given languages through LanguageAdapter. Tapping a row reports its
 * position to the CallBack and closes the sheet, while cancel closes it without reporting
 * anything.
 */
package com.zennevik.life.widget.popup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevik.life.R;
import com.zennevik.life.adapter.LanguageAdapter;
import com.zennevik.life.entity.Language;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class SelectLanguagePopup extends BottomPopupView {
    /**
     * Kept from the constructor and handed to the adapter in onCreate.
     */
    private List<Language> languages;
    private LanguageAdapter mAdapter;
    private CallBack callBack;

    public interface CallBack {
        void onSelect(int pos);
    }

    public SelectLanguagePopup(@NonNull Context context, List<Language> languages, CallBack callBack) {
        super(context);
        this.languages = languages;
        this.callBack = callBack;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvLanguage = findViewById(R.id.rv_language);
        rvLanguage.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLanguage.setAdapter(mAdapter = new LanguageAdapter());
        mAdapter.setList(languages);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        // The position is the row index in the adapter's list, which was filled from languages, so
        // callers can use it as an index into the list they passed in; the sheet closes even
        // without a callback.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (callBack != null) {
                callBack.onSelect(position);
            }
            dismiss();
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_language;
    }
}
