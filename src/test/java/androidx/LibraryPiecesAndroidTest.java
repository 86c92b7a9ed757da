/*
 * Tests two library pieces that need Android, run under Robolectric. One test sends DRM init data
 * through a Parcel and checks how its schemes match. The other measures and lays out a wrapping
 * row layout at a fixed width and checks where its children land. Each test builds its own objects
 * on the Robolectric application, so the tests share no state.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.material.R;
import com.google.android.material.internal.WrappingRowLayout;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library pieces that need Android: parcels and views. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesAndroidTest {

    /**
     * Fixed scheme UUID for the specific entry; the tests compare it only by value against the nil
     * UUID and random ones.
     */
    private static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    @Test
    public void drmInitDataSurvivesAParcelAndMatchesItsScheme() {
        // Entry under the nil UUID with no license URL and null data; the checks below show it
        // matching a random UUID, so it acts as a wildcard.
        DrmInitData.SchemeData any = new DrmInitData.SchemeData(MediaConstants.UUID_NIL, "video/mp4", null);
        DrmInitData.SchemeData widevine =
                new DrmInitData.SchemeData(WIDEVINE, "https://license", "video/mp4", new byte[] {1, 2});
        // Entries are passed as any, widevine, yet get(0) returns widevine, so the constructor
        // reorders them and puts the wildcard last.
        DrmInitData data = new DrmInitData("cenc", any, widevine);
        // The universal entry sorts last.
        assertEquals(widevine, data.get(0));

        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would read from the end of what was
        // just written.
        parcel.setDataPosition(0);
        DrmInitData copy = DrmInitData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The copy is a distinct object, yet it is equal and hashes the same, so equality goes by
        // content, including the sorted entry order.
        assertNotSame(data, copy);
        assertEquals(data, copy);
        assertEquals(data.hashCode(), copy.hashCode());

        assertTrue(copy.get(0).matches(WIDEVINE));
        assertFalse(copy.get(0).matches(UUID.randomUUID()));
        // Index 1 is the wildcard entry, which matches any scheme.
        assertTrue(copy.get(1).matches(UUID.randomUUID()));
    }

    @Test
    public void flowLayoutWrapsChildrenIntoSpacedRows() {
        // Spacings are set in px, so the asserted pixel positions do not depend on screen density.
        WrappingRowLayout layout = new WrappingRowLayout(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemSpacing, "10px")
                .addAttribute(R.attr.lineSpacing, "5px")
                .build());
        View[] children = new View[3];
        for (int i = 0; i < children.length; i++) {
            children[i] = new View(RuntimeEnvironment.getApplication());
            layout.addView(children[i], new ViewGroup.LayoutParams(40, 20));
        }
        // An exact width of 100 forces wrapping, and an unspecified height lets the layout report
        // its natural height: 20 + 5 + 20 = 45.
        layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());

        // 40 + 10 + 40 fits in 100; the third child starts a second row 5px below the first.
        assertEquals(45, layout.getMeasuredHeight());
        assertEquals(50, children[1].getLeft());
        assertEquals(0, layout.getRowIndex(children[1]));
        assertEquals(0, children[2].getLeft());
        // The second row starts at the first row's height of 20 plus the line spacing of 5, giving
        // 25.
        assertEquals(25, children[2].getTop());
        assertEquals(1, layout.getRowIndex(children[2]));
    }
}
