/*
 * Fetches a wiki page through the MediaWiki JSON query API and returns one random entry from it.
 * The page title is appended to the base URL, which the "onthisday.url" system property can
 * replace. The text of the first revision is cut at the holidays heading and split into lines.
 * Only bullet lines are kept, cleaned of link brackets, and lines under the births or deaths
 * heading get " born." or " died." added. One kept line is picked at random and returned.
 */
package com.veldedex.app.converteverything;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class onthisday {
	// connection to wikipedia
	private static final String URL_STRING = "http://en.wikipedia.org/w/api.php?format=json&action=query&rvprop=content&prop=revisions&titles=";
    private static final String ENCODING = "UTF-8";

    /**
     * Public entry point; text is the page title, and network, JSON or empty-page failures all
     * reach the caller as exceptions.
     */
    public static String translate(String text) throws Exception {
        return retrieveTranslation(text);
    }
	private static String retrieveTranslation
	(String text) throws Exception {
		try {
			// The title is appended exactly as given, after the base URL taken from the system
			// property or else URL_STRING.
			HttpGet httpRequest = new HttpGet(System.getProperty("onthisday.url", URL_STRING) + text);
			HttpClient httpclient = new DefaultHttpClient();
			
			HttpResponse response = httpclient.execute(httpRequest);
			HttpEntity entity = response.getEntity();
							
			// Buffering reads the whole body into memory, so the stream read below does not depend
			// on the open connection.
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
            InputStream input = bufHttpEntity.getContent();

            String result = toString(input);

            JSONObject json = new JSONObject(result);
            
            // close stream
            input.close();
            
			// The Query JSONObject
			JSONObject jObject = new JSONObject(json.getString("query")
					.toString());
			// The Pages JSONObject
			JSONObject jPages = new JSONObject(jObject.getString("pages"
					).toString());

			// Walks every page key and keeps the last object read, so with several pages the one
			// iterated last is used.
			Iterator i = jPages.keys();
			JSONObject oneObj = null;
			String name = null;
			while( i.hasNext() ) {
				try {
				    name = i.next().toString();
				    oneObj = jPages.getJSONObject(name);
				} catch (JSONException e) {
				    e.printStackTrace();
				}
			}
			
			// The query asks for revision content, which the API puts under the "*" key of each
			// revision object.
			JSONArray revisions = oneObj.getJSONArray("revisions");
	        StringBuilder builder = new StringBuilder();
						
	        // the wikitext of the revision
	        String s=revisions.getJSONObject(0).getString("*");
	        
            // replace the en dash entity
            String n=s.replaceAll("&ndash;", " - ");
            // Everything from the holidays heading on is dropped; if the heading is missing, the
            // whole text is kept.
            String nn=n.split("==Holidays and observances==")[0];

            
            String[] splitArray;
            // separate the wikitext into its lines; each entry is a line starting with an asterisk
            splitArray = nn.split("\n");
            
            // 0 means events, 1 births and 2 deaths, set by the section's heading line.
            int status=0;
            for(int x=0;x<splitArray.length;x++)
            {
            	String curr=splitArray[x];

            	//check whether it is birth or death section
            	if(curr.contains("==Births=="))
            		status=1;
            	else if(curr.contains("==Deaths=="))
            		status=2;
            	// Removes one leading asterisk, so a nested "**" line still keeps one.
            	String nCurr=curr.replaceFirst("^\\*", "");
            	// remove the brackets
            	nCurr = nCurr.replaceAll("\\[\\[", "").replaceAll("\\]\\]","");

            	// Trims the line and collapses runs of whitespace left by the removals into single
            	// spaces.
            	nCurr = nCurr.trim().replaceAll("\\s+", " ");

            	// drop lines that are no entry (headings, blank lines) and entries that contain piped links
            	if(nCurr.contains("|")||!curr.startsWith("*"))
            	{
            		splitArray[x]=null;
            	}
            	else if (nCurr.contains("not add yourself")||nCurr.contains("Do not add your own name")
            			||nCurr.contains("not add people"))
            		{
		           	splitArray[x]=null;
            		}	
            	else
            	{
	            	// Events are kept as they are; under the births heading "X" becomes "X born.",
	            	// and under the deaths heading it becomes "X died.".
	            	if(status==0)
	            	{
	            		splitArray[x]=nCurr;
		            	builder.append(splitArray[x]);
		            	builder.append("\n");
	            	}
	            	if(status==1)
	            	{
	            		splitArray[x]=nCurr.concat(" born.");
		            	builder.append(splitArray[x]).append(" born.");
		            	builder.append("\n");
	            	}
	            	if(status==2)
	            	{
	            		splitArray[x]=nCurr.concat(" died.");
		            	builder.append(splitArray[x]).append(" died.");
		            	builder.append("\n");
	            	}
            	}
            }
            
            String pickedEntry="";
            
            // The shuffle is seeded from the clock, so each call gives a different order.
            long seed = System.nanoTime();

  	      ArrayList<String> entries = new ArrayList<String>(Arrays.asList(splitArray));
  	      // pick only from the entries kept
  	      entries.removeAll(Collections.singleton(null));
  	      Collections.shuffle(entries, new Random(seed));
  	      

  	       // nextInt yields an index from 0 to size-1; a page with no entry kept throws here.
  	       int svalue=0;
  	       int evalue=entries.size();
  	       Random rand = new Random();
  	       
  	       // (max - min) + min
  	       
  	        int pickedNumber = rand.nextInt(evalue - svalue) + svalue;
            
            // The index is drawn from the shuffled list, so the result is one of the kept entries.
            pickedEntry=entries.get(pickedNumber);
            return pickedEntry;

		} catch (Exception e) {
			throw e;
		}
	}

   
    /**
     * Reads the stream as UTF-8 and adds a newline after each line; a null stream gives "", and a
     * read error is swallowed, so the text read before the error is returned.
     */
    private static String toString(InputStream inputStream) throws Exception {
        StringBuilder outputBuilder = new StringBuilder();
        String string;
        if (inputStream != null) {
            try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,
                    "UTF-8"));

            while (null != (string = reader.readLine())) {
                outputBuilder.append(string).append('\n');
            }
        } catch (Exception e) { }
        }
        return outputBuilder.toString();
    }
}
