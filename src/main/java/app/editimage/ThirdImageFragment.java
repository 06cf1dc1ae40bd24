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
 * Pager page for the third edit image. Every page uses the same layout and view id; only the list
 * index differs.
 */
public class ThirdImageFragment extends ContextFragment{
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
			imageFiles = imageStore.collectEditFiles();
		} catch (Exception e){
			//Do Nothing			
		}
		
		// Index 2 needs three or more files. With fewer, the view keeps its inflated state.
		if(imageFiles.size() > 2){
			ImageView image_view = imageView;
			
			File imageFile = imageFiles.get(2);
			if(imageFile.exists()){
				// Decode image
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				// Appending an empty string gives the file's path.
				Bitmap myBitmap = BitmapFactory.decodeFile(imageFile + "" , options);
				// Compress the bitmap into a byte stream
				ByteArrayOutputStream bs = new ByteArrayOutputStream();
				// The decoded bitmap is kept in the public field as well as shown.
				this.bitmap = myBitmap;
				if (myBitmap != null) myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
				//Set image
				image_view.setVisibility(View.VISIBLE);
				image_view.setImageBitmap(myBitmap);
			}
		}
		
		return rootView;
	}
}
