/*
 * Click listener that closes the dialog it was built with, whichever view was clicked.
 */
package on9888.app.deposit;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener  implements View.OnClickListener {

    final MyProfileActivity profileActivity;
    final Dialog dialog;

    DialogDismissClickListener(MyProfileActivity pa, Dialog d) {
        profileActivity = pa;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }


}
