package androidx.recyclerview;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int fastScrollEnabled = 0x7f04022f;
        public static int fastScrollHorizontalThumbDrawable = 0x7f040230;
        public static int fastScrollHorizontalTrackDrawable = 0x7f040231;
        public static int fastScrollVerticalThumbDrawable = 0x7f040232;
        public static int fastScrollVerticalTrackDrawable = 0x7f040233;
        public static int layoutManager = 0x7f0402e0;
        public static int recyclerViewStyle = 0x7f040426;
        public static int reverseLayout = 0x7f04042e;
        public static int spanCount = 0x7f040492;
        public static int stackFromEnd = 0x7f0404b5;
        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 0x7f0700c4;
        public static int fastscroll_margin = 0x7f0700c5;
        public static int fastscroll_minimum_range = 0x7f0700c6;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700cf;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0700d0;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f0700d1;
        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 0x7f0a049a;
        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = {
            16842948, 16842987, 16842993, 0x7f04022f,
            0x7f040230, 0x7f040231, 0x7f040232, 0x7f040233,
            0x7f0402e0, 0x7f04042e, 0x7f040492, 0x7f0404b5
        };
        private styleable() {
        }
    }
}
