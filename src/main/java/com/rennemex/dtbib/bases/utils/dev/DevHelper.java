/*
 * Small shared helpers: a view lookup cached in a view's tag, closing several Closeables while
 * ignoring errors, and waiting and notifying on a monitor. waitThread and notifyThread must be
 * given the same lock object to pair up.
 */
package com.rennemex.dtbib.bases.utils.dev;

import android.util.SparseArray;
import android.view.View;

import java.io.Closeable;

/**
 * 实用工具
 */
public class DevHelper {
	
	/**
	 * 获取viewholder 中的view控件
	 * @param view
	 * @param resId
	 * @return view
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T getViewFromViewHolder(View view,int resId){
		if (view != null) {
			// The cache lives in the view's tag, so a view whose tag holds anything else throws
			// ClassCastException.
			SparseArray<View> views = (SparseArray<View>) view.getTag();
			if(views == null){
				views = new SparseArray<View>();
				view.setTag(views);
			}
			View child = views.get(resId);
			// A null result from findViewById is stored but fails this check, so the lookup runs
			// again next time.
			if (child == null) {
				child = view.findViewById(resId);
				views.put(resId, child);
			}
			return (T)child;
		}
		return null;
	}

	/**
	 * 关闭
	 * 
	 * @param closeables 
	 */
	public static void close(Closeable[] closeables){
		// Exceptions from each close are swallowed, so one failure does not stop the others.
		if(closeables!=null&&closeables.length>0){
			for(Closeable c : closeables){
				if(c!=null){
					try{
						c.close();
					}catch(Exception e){
						
					}
				}
			}
		}
	}
	/**
     * 线程等待
     * @param lock
     */
    public static void waitThread(Object lock){
        synchronized (lock) {  
            try {
                // Returns on notify, on interrupt (swallowed, so the interrupt flag stays
                // cleared), or on a spurious wakeup. There is no condition check.
                lock.wait();
            } catch (Exception e) {
            }
            
        }  
    }
    
    /**
     * 线程激活
     * @param lock
     */
    public static void notifyThread(Object lock){
    	synchronized (lock) {  
    		try {
    			// notifyAll wakes every thread waiting on this lock, not just one.
    			lock.notifyAll();
    		} catch (Exception e) {
    		}
    		
    	}  
    }
    

}
