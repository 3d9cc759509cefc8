package app.playback.control;

import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.fuwu.XiaZaiService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Takes the constructor's entity off the downloads list (its TYPE_ONLINE join) through
 * musicRepository, as the downloads page's own delete does; the song's row stays for the other
 * lists that hold it. The apply argument is unused and the empty string only satisfies Function.
 */
public final class EntityDeleter implements Function<MusicEntity, Object> {

    public final XiaZaiService service;
    public final MusicEntity entity;

    public EntityDeleter(XiaZaiService service, MusicEntity entity) {
        this.service = service;
        this.entity = entity;
    }

    @Override
    public Object apply(MusicEntity musicEntity) {
        service.musicRepository.removeFromFavorites(entity);
        return "";
    }
}
