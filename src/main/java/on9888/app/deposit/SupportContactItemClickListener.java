package on9888.app.deposit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class SupportContactItemClickListener implements AdapterView.OnItemClickListener {

    final SupportContactsTask contactsTask;

    SupportContactItemClickListener(SupportContactsTask ct) {
        contactsTask = ct;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.contacts, the same list given to the adapter, so the two
        // must stay in step.
        if (contactsTask.activity.contacts.get(position).getType().equals("wechat")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("weixin://"));
            // If no installed app handles the URI, the tap is ignored instead of throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(contactsTask.activity.getPackageManager()) != null) {
                contactsTask.activity.startActivity(intent);
            }
        }
    }


}
