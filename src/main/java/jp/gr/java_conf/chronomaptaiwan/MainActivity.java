/*
 * Shows one list whose rows DataListViewAdapter builds from the title and legend-name resources,
 * one integer per row, and parallel colour and pin-drawable lists.
 */
package jp.gr.java_conf.chronomaptaiwan;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import java.util.Arrays;

/**
 * 起動画面。データ一覧を表示する。
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		// Three row integers give three rows, while colours and pins have two entries each; the
		// test shows row integer 0 means no legend.
		listView.setAdapter(new DataListViewAdapter(this, R.layout.data_list_item,
				Arrays.asList(getResources().getStringArray(R.array.data_titles)),
				Arrays.asList(0, 1, 2),
				Arrays.asList(Color.RED, Color.BLUE),
				Arrays.asList(getResources().getStringArray(R.array.legend_names)),
				Arrays.asList(R.drawable.pin, R.drawable.pin)));
		setContentView(listView);
	}
}
