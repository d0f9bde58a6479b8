/*
 * Offers two static helpers. isOnline reports whether the active network is connected or
 * connecting. gs3 Base64-decodes its input, turns it into text and reorders that text, then
 * Base64-decodes the result.
 */
package com.belsarex.tnvehicleregistrationcheck;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

public class Network_info {
	public static boolean isOnline(Context ct)
	{
		ConnectivityManager cm =
		        (ConnectivityManager)ct.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null result means there is no active network, so the method returns false.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) 
		{
		    return true;
		}
		return false;
	}
	
	public static String gs3(String message)
	{ 
    	final String decoded_message = new String(Base64.decode(message, Base64.DEFAULT));
      	
      	String text="",mess="",res_text ="" ;
      	int length = decoded_message.length();
      	// s and e are single hex digits, 0 to 15; a non-hex first or last character throws
      	// NumberFormatException.
      	int s = Integer.parseInt(Character.toString(decoded_message.charAt(0)),16);
  		int e = Integer.parseInt(Character.toString(decoded_message.charAt(length - 1)),16);
  		// Pairs of hex digits between the first and last character form the scrambled text
  		for(int i=1;i<length-1;i++)
  		{
  			res_text = Character.toString(decoded_message.charAt(i));
      		i=i+1;
      		// The loop reads two hex digits per pass, so "4142" yields "AB".
      		char ch = (char) Integer.parseInt(res_text+decoded_message.charAt(i),16);
      		text = text + ch;
  		}
  		int len1 = text.length() ;
  		// For 5 characters, l=2, r=1 and dcmal=1. The fill order is arr[2]-s, arr[1]+e, arr[3]-s,
  		// arr[0]+e, then arr[4]+e.
  		int l = len1/2 ;
  		int r = l-1 ;
  		int dcmal = len1%2;
  		char[] arr = new char[len1];
  		// Fill outward from the middle, alternating right and left halves
  		int x=0;
  		while(x<len1)
  		{
  			if(l<arr.length)
  			{
  			arr[l] =  (char)(text.charAt(x) - s);
  			l=l+1;
  			x=x+1;
  			}
  			if(r>=0)
  			{
  			arr[r] =  (char)(text.charAt(x) + e);
  			r=r-1;
  			x=x+1;
  			}
  			if(dcmal==1)
  			{
  			if(l==arr.length-1)
  			{
  			arr[l] =  (char)(text.charAt(x) + e);
  			l=l+1;
  			x=x+1;
  			}
  			}
     	}
  		mess = String.valueOf(arr);
		return new String(Base64.decode(mess, Base64.DEFAULT));
	}
}
