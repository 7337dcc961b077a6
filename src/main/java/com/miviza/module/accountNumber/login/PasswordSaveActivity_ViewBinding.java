/*
 * Connects PasswordSaveActivity's annotated fields to the views of its layout and routes btnSubmit
 * clicks to its onViewClicked. unbind undoes both and may run only once.
 */
package com.miviza.module.accountNumber.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class PasswordSaveActivity_ViewBinding implements Unbinder {
        private PasswordSaveActivity target;

        private View view2131296394;

        public PasswordSaveActivity_ViewBinding(PasswordSaveActivity target) {
                // Uses the window's decor view as the root, so every id must be found somewhere in
                // the activity's view tree.
                this(target, target.getWindow().getDecorView());
        }

        public PasswordSaveActivity_ViewBinding(final PasswordSaveActivity target, View source) {
                this.target = target;

                View view;
                // Each lookup throws if the id is absent or the view has a different type, and the
                // quoted field name appears in the message.
                target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.etPassword1, "field 'etPassword1'", EditText.class);
                target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.etPassword2, "field 'etPassword2'", EditText.class);
                target.cbPasswordVisible1 = Utils.findRequiredViewAsType(source, R.id.cbPasswordVisible1, "field 'cbPasswordVisible1'", CheckBox.class);
                target.cbPasswordVisible2 = Utils.findRequiredViewAsType(source, R.id.cbPasswordVisible2, "field 'cbPasswordVisible2'", CheckBox.class);
                view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
                // The button is kept here so that unbind can remove its listener.
                view2131296394 = view;
                // DebouncingOnClickListener drops clicks that arrive in quick succession, so a
                // double tap does not call submit twice.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onViewClicked();
                        }
                });
        }

        @Override
        public void unbind() {
                PasswordSaveActivity target = this.target;
                // Clearing target first makes a second unbind fail at this check instead of
                // writing to the fields again.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.etPassword1 = null;
                target.etPassword2 = null;
                target.cbPasswordVisible1 = null;
                target.cbPasswordVisible2 = null;

                view2131296394.setOnClickListener(null);
                view2131296394 = null;
        }
}
