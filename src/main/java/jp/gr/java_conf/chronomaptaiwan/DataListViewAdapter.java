/*
 * Builds list rows that pair a data title with a legend label and a 50x50 icon drawn for that row.
 * getView inflates the row layout only when no recycled view is given, caches its three child
 * views in a ViewHolder stored as the view's tag, and then repaints them for each position. The
 * constructor stores the parallel lists as given, and getView reads them each time it draws a row.
 */
package jp.gr.java_conf.chronomaptaiwan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class DataListViewAdapter extends BaseAdapter {
	
	private Context mContext;
	
	private LayoutInflater inflater;
	private int itemLayoutId;
	private List<String> dataTitles;
	private List<Integer> legendColors;
	private List<Integer> pinIds;
	private List<Integer> legendNumbers;
	
	private List<String> legendNames;
	
	private String noneString;
	
	// コンストラクタ
    public DataListViewAdapter(Context context, int itemLayoutId, List<String> dataTitles,
    		List<Integer> legendNumbers, List<Integer> legendColors, List<String> legendNames,
    		List<Integer> pinIds){
        mContext = context;
        // The inflater is obtained once here and reused by every getView call.
        this.inflater = (LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.itemLayoutId = itemLayoutId;
        this.dataTitles = dataTitles;
        this.legendNumbers = legendNumbers;
        this.legendColors = legendColors;
        this.legendNames = legendNames;
        this.pinIds = pinIds;
        
        // This label is shown in the legend text for rows whose legend number is 0.
        this.noneString = context.getString(R.string.none);
    }
    
	@Override
	public int getCount() {
		// The row count follows dataTitles, so legendNumbers must hold at least as many entries.
		return dataTitles.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are exposed only through getView, so callers receive no item object or stable id.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
    	ViewHolder holder;

		// A recycled row already has its ViewHolder in the tag set below, so the child view
		// lookups run only when a row is first inflated.
		if (convertView == null) {
			convertView = inflater.inflate(itemLayoutId, parent, false);

			holder = new ViewHolder();
			holder.nameTextView = convertView.findViewById(
					R.id.dataNameText);
			holder.buttonView = convertView.findViewById(
					R.id.dataDetailButton);
			holder.legendTextView = convertView.findViewById(R.id.dataLegendText);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A legendNumbers value of 0 means no entry is chosen; any other value is a 1-based index
		// into pinIds, legendColors and legendNames, so legendNumbers 3 reads element 2 of each.
		if (legendNumbers.get(position) == 0) {
			//表示なしの場合
			Bitmap buttonBmp = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_4444);
			// Each call creates a new bitmap, so a recycled row never keeps its previous icon;
			// this branch draws only a black outline.
			Canvas canvas = new Canvas(buttonBmp);
			Paint paint = new Paint();
	        paint.setAntiAlias(true);
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRect(0, 0, 50, 50, paint);
			
			holder.buttonView.setImageBitmap(buttonBmp);
			holder.nameTextView.setText(dataTitles.get(position));
			holder.legendTextView.setText(noneString);
		} else {
			//表示ありの場合
			Bitmap buttonBmp = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_4444);
			Canvas canvas = new Canvas(buttonBmp);
			Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        // The pin image comes from the same 1-based slot as the colour and name.
	        Bitmap pinBmp = BitmapFactory.decodeResource(mContext.getResources(),
        			pinIds.get(legendNumbers.get(position)-1));
	        // SRC_OUT with the legend colour as source keeps the colour only where the pin pixels
	        // are transparent and clears it where they are opaque, so the pin shape shows as a
	        // cut-out.
	        paint.setColorFilter(new PorterDuffColorFilter(
					legendColors.get(legendNumbers.get(position)-1), PorterDuff.Mode.SRC_OUT));
	        canvas.drawBitmap(pinBmp, 0, 0, paint);
	        // The filter is cleared first so the border is drawn in plain black.
	        paint.setColorFilter(null);
	        paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRect(0, 0, 50, 50, paint);
			
			// The pin has already been drawn into buttonBmp and is not used after this point.
			pinBmp.recycle();
			
			holder.buttonView.setImageBitmap(buttonBmp);
			holder.nameTextView.setText(dataTitles.get(position));
			holder.legendTextView.setText(legendNames.get(legendNumbers.get(position)-1));
		}
        
        return convertView;
    }
    
    /**
     * This class caches the child views so findViewById is called only when a row is inflated.
     */
    static class ViewHolder {
		TextView nameTextView;
		ImageButton buttonView;
		TextView legendTextView;
	}

}
