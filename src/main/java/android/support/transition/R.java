package android.support.transition;

public final class R {

    public static final class id {

        public static final int transition_current_scene = 0x7f10000b;

        public static final int transition_scene_layoutid_cache = 0x7f10000c;
    }
}
