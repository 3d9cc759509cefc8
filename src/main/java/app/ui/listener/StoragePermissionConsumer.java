/*
 * Acts on a storage permission result for MainActivity. If it is granted, the first-launch check
 * runs. If it is refused, a dialog may appear that offers to ask again.
 */
package app.ui.listener;

import androidx.appcompat.app.AlertDialog;

import com.tw.mp3.activity.activity.MainActivity;
import com.tw.mp3.base.BaseApp;

import app.util2.StringUtils;
import io.reactivex.rxjava3.functions.Consumer;
import tw.free.music.downloader.mp3.download.R;

public final class StoragePermissionConsumer implements Consumer
{
   public final MainActivity activity;

   public StoragePermissionConsumer(MainActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void accept(Object o) {
      MainActivity mainActivity = this.activity;
      Boolean permission = (Boolean)o;

      if (!permission) {
         // The dialog appears only while the activity is not paused and StringUtils.getMediaType()
         // returns 2; in any other refused case nothing happens.
         if (!mainActivity.paused) {
            boolean flag;

            flag = false;
            if (StringUtils.getMediaType() == 2) {
               flag = true;
            }
            // Cancel does nothing, while OK starts a new permission request through
            // StoragePermissionClickListener.
            if (flag) {
               (new AlertDialog.Builder(mainActivity))
                  .setTitle(com.umeng.umzid.R.string.app_name)
                  .setMessage(BaseApp.getInstance().getAppConfig().getPrompt_content())
                  .setNegativeButton(R.string.cancel, EmptyDialogClickListener.instance)
                  .setPositiveButton(R.string.ok, new StoragePermissionClickListener(mainActivity)).create().show();
            }
         }
      } else {
         mainActivity.checkFirstLaunch();
      }
   }
}
