/*
 * Hosts a drag-verification view: after the base class builds the view, the fragment finds the
 * drag view in its layout and attaches a DragVerifyCallback built with this fragment.
 */
package com.belvabex.weight;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvabex.weight.verify.DragVerifyView;

import com.threesixfive.cleaner.common.component.BaseFragment;

/**
 * 拖动验证
 */
public class DragVerifyFragment extends BaseFragment {
    DragVerifyView dragView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drag_verify;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout must contain this id, or findViewById returns null and the setListener call
        // below throws.
        dragView = view.findViewById(R.id.drag_verify_view);
        dragView.setListener(new DragVerifyCallback(this));
    }
}
