package app.editimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.camera.storage.ImageFileManager;
import app.tagnote.ContextFragment;

import com.synerio.app.synerio.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * Pager page for the sixth edit image. No image is shown when the list holds
 * fewer than six files.
 */
public class SixthImageFragment extends ContextFragment {
	public ImageView imageView;
	public ArrayList<File> imageFiles = new ArrayList<File>();
	public Bitmap bitmap;
	public ImageFileManager imageStore;

	/*
	 * Inflate the layout that was created for the pager 
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.edit_image_fragment1, null);
		//Locate the ImageView
		imageView  = (ImageView) rootView.findViewById(R.id.editimage1);
		//Create the image file manager
		imageStore = new ImageFileManager();
		
		//Get the file locations of all images
		try {
			// If this throws, the list keeps its empty initial value.
			imageFiles = imageStore.collectEditFiles();
		} catch (Exception e){
			//Do Nothing			
		}
		
		ImageView image_view = imageView;
		
		File imageFile = imageFiles.size() > 5 ? imageFiles.get(5) : null;
		if(imageFile != null && imageFile.exists()){
			// Decode image
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap myBitmap = BitmapFactory.decodeFile(imageFile + "" , options);
			// Compress the bitmap into a byte stream
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			// The bitmap is stored in the public field before it is compressed and displayed.
			this.bitmap = myBitmap;
			if (myBitmap != null) myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
			//Set image
			image_view.setVisibility(View.VISIBLE);
			image_view.setImageBitmap(myBitmap);
		}
		
		return rootView;
	}
}
