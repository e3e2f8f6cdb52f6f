package jp.gr.java_conf.chronomaptaiwan;

import android.graphics.Bitmap;

/**
 * ビットマップを返すことが出来ることを呼び出し側に保証するためのインタフェース。
 */
public interface IBitmapDrawable {
	/**
	 * 有するビットマップを呼び出し側に返す。
	 * @return ビットマップ
	 */
	public abstract Bitmap getBitmap();
}
