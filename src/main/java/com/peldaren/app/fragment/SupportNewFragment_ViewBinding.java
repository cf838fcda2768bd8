package com.peldaren.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

/**
 * Binds SupportNewFragment's chat views; back and send call onViewClicked.
 */
public class SupportNewFragment_ViewBinding implements Unbinder {
  private SupportNewFragment target;

  private View viewBtnSend;

  private View viewBtnBack;

  @UiThread
  public SupportNewFragment_ViewBinding(final SupportNewFragment target, View source) {
    this.target = target;

    View view;
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.edtTextMsg = Utils.findRequiredViewAsType(source, R.id.edt_text_msg, "field 'edtTextMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeParent = Utils.findRequiredViewAsType(source, R.id.relativeHeader, "field 'relativeParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChat = null;
    target.edtTextMsg = null;
    target.btnSend = null;
    target.relativeParent = null;
    target.btnBack = null;
    target.bottomLayout = null;

    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
