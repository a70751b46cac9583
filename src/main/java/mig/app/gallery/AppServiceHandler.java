/*
 * Static helpers that start or stop Lockservice. The start methods delegate to
 * Lockservice.startLockService with a message, and the stop methods call Context.stopService with
 * an explicit Intent for Lockservice. Every method wraps its body in a try block that swallows any
 * exception, so a caller gets no sign of failure. The location and stealth helpers start or stop
 * no service; some of them only print a log line.
 */
package mig.app.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AppServiceHandler {
    /**
     * msg is passed unchanged to Lockservice.startLockService, which decides what it selects.
     */
    public static void startLockService(Context context, String msg)
    {
        try
        {
            Lockservice.startLockService(context, msg);
            if(Build.VERSION.SDK_INT>11)
            {

            }
            else
            {

            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * stopLockService1 and stopLockService2 send the same stop request; stopping a service that is
     * not running has no effect.
     */
    public static void stopLockService1(Context context)
    {
        try
        {
            context.stopService(new Intent(context, Lockservice.class));
            if(Build.VERSION.SDK_INT>11)
            {

            }
            else
            {

            }
        }
        catch (Exception e)
        {
        }
    }

    public static void stopLockService2(Context context)
    {
        try
        {
            context.stopService(new Intent(context, Lockservice.class));

            if(Build.VERSION.SDK_INT>11)
            {
            }
            else
            {


            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Same as startLockService with the message fixed to "2".
     */
    public static void startLockService2(Context context)
    {
        try
        {
            Lockservice.startLockService(context, "2");
            if(Build.VERSION.SDK_INT>11)
            {
            }
            else
            {

            }
        }
        catch (Exception e)
        {
        }
    }
    public static void startLocationService(Context context){
        try
        {
            if(Build.VERSION.SDK_INT>11){
                 
            }
            else{

            }
        }
        catch (Exception e)
        {
        }
    }

    public static void stopLocationService(Context context){
        try
        {
            System.out.println("Remote AppService Hanlder Remove Location Lock");
            if(Build.VERSION.SDK_INT>11){

            }
            else{

            }
        }
        catch (Exception e)
        {

        }
    }

    public static void startStealthService(Context context){
        try
        {
        }
        catch (Exception e)
        {

        }
    }

    public static void stopStealthService(Context context){
        try
        {
            if(Build.VERSION.SDK_INT>11){

            }
            else{

            }
        }
        catch (Exception e)
        {
        }
    }

    public static void startLocationService2(Context context){
        try
        {
            System.out.println("Remote AppService Hanlder Add Location Lock");

            if(Build.VERSION.SDK_INT>11)
            {
            }
            else
            {

            }
        }
        catch (Exception e)
        {
        }
    }

    public static void stopLocationService2(Context context){
        try
        {
            System.out.println("Remote AppService Hanlder Remove Location Lock");
            if(Build.VERSION.SDK_INT>11)
            {
            }
            else
            {
            }
        }
        catch (Exception e)
        {
        }
    }
    public static void startStealthService2                  (Context context){
        try
        {
        	 
        	
        }
        catch (Exception e)
        {
        }
    }
    public static void stopStealthService2(Context context){
        try
        {
            
            if(Build.VERSION.SDK_INT>11)
            {

            }
            else
            {

            }
        }
        catch (Exception e)
        {
        }
    }

  
}
