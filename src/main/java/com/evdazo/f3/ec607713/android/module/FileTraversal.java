/*
 * Parcelable holder of a file name and a list of strings. writeToParcel writes the name and then
 * the list, and createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.evdazo.f3.ec607713.android.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FileTraversal implements Parcelable {
 
	 public String filename;
	 public List<String> fileContent = new ArrayList<String>();
	

	@Override
	public int describeContents() {
		// Zero, because no file descriptors are written into the parcel.
		return 0;
	}

	 
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(filename);
		dest.writeList(fileContent);
	}
	
	public static final Parcelable.Creator<FileTraversal> CREATOR = new Creator<FileTraversal>() {
		
		@Override
		public FileTraversal[] newArray(int size) {
			return null;
		}
		
		@Override
		public FileTraversal createFromParcel(Parcel source) {
			FileTraversal f = new FileTraversal();
			f.filename = source.readString();
			f.fileContent = source.readArrayList(FileTraversal.class.getClassLoader());
			return f;
		}
	};
}
