package app.base;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide holder of the last loaded local music list, shared by the screens that show it.
 */
public class AppManager {
    public static final AppManager instance = new AppManager();

    /**
     * The list is final: screens update it in place, and the reference never changes.
     */
    public final List<MusicEntity> musics = new ArrayList<>();
}
