/*
 * Wires FirstVisitActivity's bound fields and click handlers to its inflated views. Done is routed
 * to the no-argument onViewClicked() and the three option containers to onViewClicked(View), which
 * is how the activity's two overloads are told apart. The four clickable views are kept here so
 * unbind can remove their listeners after nulling the activity's thirteen fields. A second unbind
 * throws.
 */
package com.peldaren.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaren.app.R;

public class FirstVisitActivity_ViewBinding implements Unbinder {
    private FirstVisitActivity target;

    private View view7f0901a3;
    private View view7f0904ae;
    private View view7f0904b0;
    private View view7f0904af;

    @UiThread
    public FirstVisitActivity_ViewBinding(FirstVisitActivity target) {
        // The search root is the decor view, which is why the activity binds only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstVisitActivity_ViewBinding(final FirstVisitActivity target, View source) {
        this.target = target;

        View view;
        // A missing btn_done in the layout makes this throw at bind time, and the quoted text
        // names the field and method in the error.
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
        view7f0901a3 = view;
        // Calls the parameterless handler, so Done never passes its view. The debounce drops a
        // second tap that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.imgOneTick = Utils.findRequiredViewAsType(source, R.id.img_one_tick, "field 'imgOneTick'", ImageView.class);
        target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'onViewClicked'");
        target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
        view7f0904ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tiles pass the tapped view so the handler can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
        target.imgTwoTick = Utils.findRequiredViewAsType(source, R.id.img_two_tick, "field 'imgTwoTick'", ImageView.class);
        target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearTwo, "field 'linearTwo' and method 'onViewClicked'");
        target.linearTwo = Utils.castView(view, R.id.linearTwo, "field 'linearTwo'", LinearLayout.class);
        view7f0904b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
        target.imgThreeTick = Utils.findRequiredViewAsType(source, R.id.img_three_tick, "field 'imgThreeTick'", ImageView.class);
        target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearThree, "field 'linearThree' and method 'onViewClicked'");
        target.linearThree = Utils.castView(view, R.id.linearThree, "field 'linearThree'", LinearLayout.class);
        view7f0904af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgOne is bound last; the order does not matter because each lookup is independent of
        // the others.
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstVisitActivity target = this.target;
        // Guards against a double unbind, which would otherwise call setOnClickListener on the
        // already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDone = null;
        target.imgOneTick = null;
        target.txtOne = null;
        target.linearOne = null;
        target.imgTwo = null;
        target.imgTwoTick = null;
        target.txtTwo = null;
        target.linearTwo = null;
        target.imgThree = null;
        target.imgThreeTick = null;
        target.txtThree = null;
        target.linearThree = null;
        target.imgOne = null;

        // Listeners are cleared so the views no longer reference the activity through the
        // anonymous listener classes.
        view7f0901a3.setOnClickListener(null);
        view7f0901a3 = null;
        view7f0904ae.setOnClickListener(null);
        view7f0904ae = null;
        view7f0904b0.setOnClickListener(null);
        view7f0904b0 = null;
        view7f0904af.setOnClickListener(null);
        view7f0904af = null;
    }
}
