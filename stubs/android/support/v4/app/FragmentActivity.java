// Stand-in for the support library (AAR only), for Glide.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
