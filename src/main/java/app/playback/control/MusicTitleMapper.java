/*
 * RxJava mapping function that casts each input to MusicEntity and returns a string; a single
 * shared INSTANCE serves all callers.
 */
package app.playback.control;

import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.fuwu.PlayerService;
import io.reactivex.rxjava3.functions.Function;

public final class MusicTitleMapper implements Function {

    public static final MusicTitleMapper INSTANCE = new MusicTitleMapper();

    @Override
    public final Object apply(Object obj) {
        MusicEntity musicEntity = (MusicEntity) obj;
        int i = PlayerService.UNUSED_INDEX;
        return "";
    }
}
