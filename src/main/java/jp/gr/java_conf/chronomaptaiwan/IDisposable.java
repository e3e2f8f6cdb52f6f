package jp.gr.java_conf.chronomaptaiwan;

/**
 * 後始末のためのインタフェース。 
 */
public interface IDisposable {
	/**
	 * 後始末処理を開始する。
	 */
	public abstract void dispose();
}
