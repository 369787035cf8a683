/*
 * Holds the parcel item layout's three views: the parcel image, a delete image and the layout
 * around them. Fields are final and set only by the constructor, whose argument order is delete
 * image, root layout, parcel image.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ParcelItemBinding extends ViewDataBinding {

	public final AppCompatImageView deleteImage;

	public final RelativeLayout rootLayout;

	public final AppCompatImageView parcelImage;

	protected ParcelItemBinding(Object component,
			View rootView,
			int localFieldCount,
			AppCompatImageView deleteImage,
			RelativeLayout rootLayout,
			AppCompatImageView parcelImage) {
		super(component, rootView, localFieldCount);
		this.deleteImage = deleteImage;
		this.rootLayout = rootLayout;
		this.parcelImage = parcelImage;
	}

}
