/*
 * Wraps a prebuilt SQLite file shipped in the assets as "aleyasin". useable() copies it out when
 * it cannot be opened, open() connects mydb read-write, namayesh reads single cells, and close()
 * releases mydb and the helper. Callers run these in that order, as Faslha does.
 */
package com.talrolor.aleyasin;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class database extends SQLiteOpenHelper
{
	public final String  path = "data/data/com.talrolor.aleyasin/databases";
	public final String Name = "aleyasin";	
	private final Context mycontext;
	public SQLiteDatabase mydb;
	public database(Context context)
	{
		super(context, "aleyasin", null, 1);
		this.mycontext = context;
	}
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	
		
	}
	
	// Copies the bundled database from the assets when it does not exist yet.
	public void useable()
	{
		if (!checkdb())
		{
			// Makes the helper create its database file before the asset bytes are written.
			this.getReadableDatabase();
			try
			{
				copydatabase();
				
			}
			catch (IOException e)
			{
			}
		}
	}
	
	public void open()
	{
		mydb = SQLiteDatabase.openDatabase(path+Name, null, SQLiteDatabase.OPEN_READWRITE);
	}
	@Override
	public void close()
	{
		mydb.close();
		super.close();
	}

	public boolean checkdb()
	{
		SQLiteDatabase checkdb = null;
		try{
			checkdb = SQLiteDatabase.openDatabase(path+Name, null, SQLiteDatabase.OPEN_READONLY);
			checkdb.close();
		}catch (SQLException e){}
		// checkdb stays null only when openDatabase threw, which is how a missing file is
		// detected.
		return checkdb != null;
	}
	public void copydatabase() throws IOException
	{
		
		OutputStream myOutput = new FileOutputStream(path+Name);
		byte buffer[] = new byte[1024];
		InputStream myInput = mycontext.getAssets().open(Name);
		int length;
		// read returns -1 at the end of the asset, so a 2500-byte file copies as 1024, 1024 and
		// 452 bytes.
		while ((length = myInput.read(buffer)) > 0)
		{
			myOutput.write(buffer, 0, length);
		}
		myInput.close();
		myOutput.flush();
		myOutput.close();
	}

// Returns the value in column "column" of the record at position "position" in the table.
public String namayesh(int position , int column ,String table){
	Cursor cursor = mydb.rawQuery("SELECT * FROM " + table, null);
	// position must be below the row count, and column is a zero-based index into the selected
	// columns.
	cursor.moveToPosition(position);
    String name=cursor.getString(column);
	cursor.close();
	return name;
	
}

}
