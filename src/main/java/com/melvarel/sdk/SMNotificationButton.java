package com.melvarel.sdk;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Hashtable;

/**
 * Structure describing a button.
 */
public class SMNotificationButton implements Externalizable
{
   /**
    * Written first by writeExternal. readExternal reads and discards it, so its value does not
    * change how the rest is decoded.
    */
   double formatVersion = 1.3;
   /**
    * The displayed label of the notification button
    */
   public String label = "";
   /**
    * The id of the notification button
    */
   public String id = "";
   /**
    * The type of the notification button
    */
   public int type = 0;
   /**
    * The action of the notification button
    */
   public int action = 0;
   /**
    * The value of the notification button
    */
   public String value = "";
   /**
    * Custom data of the notification button
    */
   public Hashtable<String, String> data;

   /**
    * @exclude
    */
   public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException
   {
      // The stored format version is read but not kept
      ((Double) objectInput.readObject()).doubleValue();

      // Fields must be read in exactly the order writeExternal writes them. type and action come
      // back as boxed Integer objects.
      label = (String) objectInput.readObject();
      id = (String) objectInput.readObject();
      type = (Integer) objectInput.readObject();
      action = (Integer) objectInput.readObject();
      value = (String) objectInput.readObject();
      data = (Hashtable<String, String>) objectInput.readObject();
   }

   /**
    * @exclude
    */
   public void writeExternal(ObjectOutput objectOutput) throws IOException
   {
      objectOutput.writeObject(formatVersion);

      objectOutput.writeObject(label);
      objectOutput.writeObject(id);
      objectOutput.writeObject(type);
      objectOutput.writeObject(action);
      objectOutput.writeObject(value);
      objectOutput.writeObject(data);
   }
}
