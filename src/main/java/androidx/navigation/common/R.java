package androidx.navigation.common;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int action = 0x7f030000;
        public static int argType = 0x7f030037;
        public static int destination = 0x7f030165;
        public static int enterAnim = 0x7f03019b;
        public static int exitAnim = 0x7f0301a6;
        public static int launchSingleTop = 0x7f030257;
        public static int mimeType = 0x7f03030b;
        public static int nullable = 0x7f030348;
        public static int popEnterAnim = 0x7f030371;
        public static int popExitAnim = 0x7f030372;
        public static int popUpTo = 0x7f030373;
        public static int popUpToInclusive = 0x7f030374;
        public static int popUpToSaveState = 0x7f030375;
        public static int restoreState = 0x7f03038f;
        public static int route = 0x7f030394;
        public static int startDestination = 0x7f0303d0;
        public static int uri = 0x7f03049e;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] NavAction = { android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim,
                R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive,
                R.attr.popUpToSaveState, R.attr.restoreState };
        public static int NavAction_android_id = 0;
        public static int NavAction_destination = 1;
        public static int NavAction_enterAnim = 2;
        public static int NavAction_exitAnim = 3;
        public static int NavAction_launchSingleTop = 4;
        public static int NavAction_popEnterAnim = 5;
        public static int NavAction_popExitAnim = 6;
        public static int NavAction_popUpTo = 7;
        public static int NavAction_popUpToInclusive = 8;
        public static int NavAction_popUpToSaveState = 9;
        public static int NavAction_restoreState = 10;

        public static int[] NavArgument = { android.R.attr.name, android.R.attr.defaultValue, R.attr.argType,
                R.attr.nullable };
        public static int NavArgument_android_defaultValue = 1;
        public static int NavArgument_android_name = 0;
        public static int NavArgument_argType = 2;
        public static int NavArgument_nullable = 3;

        public static int[] NavDeepLink = { android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri };
        public static int NavDeepLink_action = 1;
        public static int NavDeepLink_android_autoVerify = 0;
        public static int NavDeepLink_mimeType = 2;
        public static int NavDeepLink_uri = 3;

        public static int[] NavGraphNavigator = { R.attr.startDestination };
        public static int NavGraphNavigator_startDestination = 0;

        public static int[] Navigator = { android.R.attr.label, android.R.attr.id, R.attr.route };
        public static int Navigator_android_id = 1;
        public static int Navigator_android_label = 0;
        public static int Navigator_route = 2;
    }
}
