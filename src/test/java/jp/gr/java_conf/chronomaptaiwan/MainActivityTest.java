/*
 * Launches MainActivity under Robolectric and checks, through its adapter, that each row's title,
 * legend text and detail-button bitmap follow the row integer, including when a row view is
 * recycled.
 */
package jp.gr.java_conf.chronomaptaiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes the button bitmaps hold real drawn pixels, so the getPixel checks
 * mean something.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Test
	public void dataListShowsEachRowsTitleLegendAndButton() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setContentView made the ListView the only child of the content frame, so child 0 is that
		// list.
		ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		ListAdapter adapter = list.getAdapter();
		assertTrue(adapter instanceof DataListViewAdapter);
		assertEquals(3, adapter.getCount());

		// Row 0 has integer 0: the legend reads none, and the 50-pixel button has an opaque edge
		// but an empty centre.
		View none = adapter.getView(0, null, list);
		assertTexts(none, "Data 1", "none");
		Bitmap button = buttonBitmap(none);
		assertEquals(50, button.getWidth());
		assertTrue(Color.alpha(button.getPixel(0, 25)) > 0);
		assertEquals(0, button.getPixel(25, 25));

		// Row 1 uses the first colour and legend: red fill near the corner, a transparent centre,
		// and an opaque frame that is not red.
		View chosen = adapter.getView(1, null, list);
		assertTexts(chosen, "Data 2", "Legend 1");
		button = buttonBitmap(chosen);
		assertEquals(Color.RED, button.getPixel(5, 5));
		assertEquals(0, Color.alpha(button.getPixel(25, 25)));
		int frame = button.getPixel(0, 25);
		assertTrue(Color.red(frame) < 200 && Color.alpha(frame) == 255);

		// Passing row 0's view back as convertView must return that same view, rebound to row 2's
		// title, second legend and blue fill.
		assertSame(none, adapter.getView(2, none, list));
		assertTexts(none, "Data 3", "Legend 2");
		assertEquals(Color.BLUE, buttonBitmap(none).getPixel(5, 5));
	}

	private static void assertTexts(View row, String title, String legend) {
		assertEquals(title, ((TextView) row.findViewById(R.id.dataNameText)).getText().toString());
		assertEquals(legend, ((TextView) row.findViewById(R.id.dataLegendText)).getText().toString());
	}

	private static Bitmap buttonBitmap(View row) {
		ImageButton button = (ImageButton) row.findViewById(R.id.dataDetailButton);
		return ((BitmapDrawable) button.getDrawable()).getBitmap();
	}
}
