package on9888.app.deposit;

import android.content.Intent;
import android.view.View;

import on9888.app.on9888.helpers.PreferenceHelper;

/**
 * Opens the tapped game. Special-page games go to SpecialPageActivity with url and name, and all
 * others store the game's value as "server" and open DashboardActivity.
 */
class LeftTileClickListener implements View.OnClickListener
{
    final GameChooserLoadTask task;

    LeftTileClickListener(GameChooserLoadTask task)
    {  this.task = task; }

    @Override
    public void onClick(View v) {

        // The tag holds the game's index in activity.games, set when the tile was built.
        int position = (int) v.getTag();

        if(task.activity.games.get(position).isSpecial_page())
        {
            Intent intent = new Intent(task.activity, SpecialPageActivity.class);
            intent.putExtra("url", task.activity.games.get(position).getSpecial_page_url());
            intent.putExtra("name", task.activity.games.get(position).getTitle());
            task.activity.startActivity(intent);
        }
        else
        {
            // SlipCompressTask later reads this "server" preference for deposits.
            PreferenceHelper.putString("server", task.activity.games.get(position).getValue());
            Intent intent = new Intent(task.activity, DashboardActivity.class);
            task.activity.startActivity(intent);
        }
    }
}
