// Stand-in for the old support library's Fragment, for the compiler only: ARouter's route processor
// (arouter-compiler 1.5.2, used as served) looks this type up whenever it meets an @Route and stops
// without it. The app's fragments are androidx ones; nothing at run time uses this class.
package android.support.v4.app;

public class Fragment {
}
