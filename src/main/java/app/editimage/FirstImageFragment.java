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

import java.io.File;
import java.util.ArrayList;

/**
 * Pager page for the first edit image. No image is shown when the list holds
 * no file.
 */
public class FirstImageFragment extends ContextFragment{
	
	public ImageView imageView;
	public ArrayList<File> imageFiles = new ArrayList<File>();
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
			// If collecting throws, the list keeps its empty initial value.
			imageFiles = imageStore.collectEditFiles();
		} catch (Exception e){
			//Do Nothing			
		}
		
		ImageView image_view = imageView;
		
		File imageFile = imageFiles.size() > 0 ? imageFiles.get(0) : null;
		if(imageFile != null && imageFile.exists()){
			// Decode image
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This config uses four bytes per pixel, so a 2000 by 1500 photo decodes to 12,000,000
			// bytes.
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap myBitmap = BitmapFactory.decodeFile("" + imageFile, options);
			//Set image
			image_view.setVisibility(View.VISIBLE);
			image_view.setImageBitmap(myBitmap);
		}
		
		return rootView;
	}
	

} //End of Fragment Class
