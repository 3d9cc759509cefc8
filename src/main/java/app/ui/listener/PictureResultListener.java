/*
 * Receives results from the picture picker and stores them in the activity's media list. Both
 * paths append an empty LocalMedia placeholder while the list has fewer than 9 entries, and a
 * result also pushes the list into the picture adapter.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tw.mp3.activity.activity.FxActivity;

import java.util.ArrayList;
import java.util.List;

public class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
	public final FxActivity activity;
	
	public PictureResultListener(FxActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel() {
		// A cancel with no list yet starts a new list holding only the placeholder; otherwise a
		// placeholder is added only while the list has fewer than 9 entries.
		if (activity.mediaList == null) {
			activity.mediaList = new ArrayList<>();
			activity.mediaList.add(new LocalMedia());
		} else {
			if (activity.mediaList.size() < 9) {
				activity.mediaList.add(new LocalMedia());
			}
		}
	}
	
	@Override
	public void onResult(List<LocalMedia> result) {
		for (LocalMedia media : result) {
			// When the compressed path equals the real path, the item is marked as not compressed.
			if (TextUtils.equals(media.getCompressPath(), media.getRealPath())) {
				media.setCompressed(false);
			}
		}
		activity.mediaList = (ArrayList<LocalMedia>) result;
		// With 4 picks, for example, the list grows to 5 with the placeholder; with 9 picks none
		// is added.
		if (activity.mediaList.size() < 9) {
			activity.mediaList.add(new LocalMedia());
		}
		activity.picAdapter.setList(activity.mediaList);
	}
}
