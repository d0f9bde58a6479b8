package com.belsarex.tnvehicleregistrationcheck;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches a URL with an HTTP GET and parses the body as JSON.
 */
public class JSONParser {
	/**
	 * Returns an empty JSONObject when the server can't be reached or the body isn't JSON.
	 */
	public JSONObject getJSONFromUrl(String url)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = connection.getInputStream())
			{
				return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
			finally
			{
				// Runs after the stream closes, also when reading or parsing throws.
				connection.disconnect();
			}
		}
		catch (IOException | JSONException e)
		{
			e.printStackTrace();
			// A failed fetch and a non-JSON body both give an object with no keys.
			return new JSONObject();
		}
	}
}
