// Stand-in for LDialog: the plain layout dialog.
package top.limuyang2.ldialog;

import androidx.fragment.app.FragmentManager;

import top.limuyang2.ldialog.base.BaseLDialog;

public class LDialog extends BaseLDialog<LDialog> {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public LDialog init(FragmentManager fragmentManager) {
            LDialog dialog = new LDialog();
            dialog.fragmentManager = fragmentManager;
            return dialog;
        }
    }
}
