/*
 * Swipe-to-refresh callback that calls the withdraw activity's reloadInfo with true each time the
 * layout reports a refresh gesture.
 */
package on9888.app.deposit;

import android.support.v4.widget.SwipeRefreshLayout;

class WithdrawRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WithdrawActivity activity;

    WithdrawRefreshListener(WithdrawActivity wa) {
        activity = wa;
    }

    @Override
    public void onRefresh() {
        activity.reloadInfo(true);
    }


}
