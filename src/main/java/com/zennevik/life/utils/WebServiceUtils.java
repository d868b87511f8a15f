/*
 * Calls a SOAP 1.1 web service method on a shared three-thread pool and hands the response body to
 * a callback on the thread that made the call. Each call builds its own transport, envelope and
 * Handler, so only the pool is shared between calls. The callback always runs. It receives null
 * when the request failed or the response was empty, so callers must check for null.
 */
package com.zennevik.life.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 请求webservice工具类
 *
 */
public class WebServiceUtils {
    /**
     * 命名空间，webservice请求格式都是http://tempuri.org/方法名
     */
    private static final String NAME_SPACE = "http://tempuri.org/";

    /**
     * 请求地址
     */
    public static final String WEB_SERVER_URL = "https://test.example:3130/public/service.asmx";

    /**
     * 创建一个可重用固定线程数的线程池
     */
    private static final ExecutorService executorService = Executors.newFixedThreadPool(3);

    /**
     * @param methodName      方法名称
     * @param map             传递的参数
     * @param webServiceCallBack http请求回调接口
     */
    public static void callWebService(final String methodName, Map<String, String> map, final WebServiceCallBack webServiceCallBack) {
        // 创建HttpTransportSE对象，WEB_SERVER_URL为服务器地址 (JVM system property shop.webservice, when set)
        final HttpTransportSE httpTransportSE = new HttpTransportSE(System.getProperty("shop.webservice", WEB_SERVER_URL));
        // 创建SoapObject对象也就是SOAP消息，NAMESPACE为命名空间，methodName为方法名称
        SoapObject soapObject = new SoapObject(NAME_SPACE, methodName);
        //传递参数
        if (null != map) {
            // Properties are added in the map's iteration order. A HashMap has no fixed order, so
            // pass a LinkedHashMap when the service expects arguments in sequence.
            for (Map.Entry<String, String> e : map.entrySet()) {
                soapObject.addProperty(e.getKey(), e.getValue());
            }
        }
        // 创建请求与SOAP版本的SoapSerializationEnvelope对象，SoapEnvelope.VER11为SOAP版本
        final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // 设置SOAP请求消息内容
        soapEnvelope.setOutputSoapObject(soapObject);
        // Serialises the request in the form ASP.NET .asmx services expect.
        soapEnvelope.dotNet = true;
        // With debug on, the transport keeps the raw request and response XML in requestDump and
        // responseDump for inspection.
        httpTransportSE.debug = true;

        /**
         * 在主线程中回调请求结果
         */
        Handler mHandler = new Handler() {
            // The Handler is bound to the calling thread's Looper. callWebService must therefore
            // run on a thread that has one, normally the main thread, and the result is posted
            // back there.
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj is whatever the worker below sent: the response SoapObject or null.
                SoapObject result = (SoapObject) msg.obj;
                webServiceCallBack.callBack(result);
            }
        };

        executorService.submit(new Runnable() {
            @Override
            public void run() {
                SoapObject result = null;
                try {
                    // 执行调用WebService
                    httpTransportSE.call(NAME_SPACE + methodName, soapEnvelope);
                    // getResponse throws SoapFault, which is an IOException, when the server
                    // returns a fault. Such faults end in the catch below with result still null.
                    if (soapEnvelope.getResponse() != null) {
                        // 获取服务器响应返回的SoapObject
                        result = (SoapObject) soapEnvelope.bodyIn;
                    }
                } catch (HttpResponseException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } finally {
                    // Because it sits in finally, this message is sent after success, after the
                    // caught failures and after any other exception, with result null in every
                    // failure case.
                    mHandler.sendMessage(mHandler.obtainMessage(0, result));
                }
            }
        });
    }

    /**
     * http网络请求回调接口
     */
    public interface WebServiceCallBack {
        void callBack(SoapObject result);
    }
}
