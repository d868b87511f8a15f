/*
 * Binds the activity_edit_nickname layout, exposing a Button, an EditText and the included title
 * layout as typed fields. inflate builds the view tree and hands it to bind. bind finds all three
 * children by id before constructing the binding and throws with the resource name of the first
 * one it cannot find.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivityEditNicknameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id btn, and must be a Button or the lookup in bind throws
     * ClassCastException.
     */
    @NonNull
    public final Button btn;

    @NonNull
    public final EditText etNickname;

    /**
     * A LayoutTitleBinding for the included title, not a raw View.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    private ActivityEditNicknameBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
            @NonNull EditText etNickname, @NonNull LayoutTitleBinding layoutTitle) {
        this.rootView = rootView;
        this.btn = btn;
        this.etNickname = etNickname;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only provides layout parameters. Attaching is done just below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
        int id;
        // btn is looked up first, then et_nickname, then layoutTitle; the first one missing is the
        // one reported.
        missingId: {
            id = R.id.btn;
            Button btn = rootView.findViewById(id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.et_nickname;
            EditText etNickname = rootView.findViewById(id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The include is stored as its own binding.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            // The root must be a LinearLayout or this cast throws.
            return new ActivityEditNicknameBinding((LinearLayout) rootView, btn, etNickname,
                    binding_layoutTitle);
        }
        // id holds the failed lookup's id, which is turned into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
