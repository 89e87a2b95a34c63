/*
 * Connects a Cocos2d-x game's native side to the UC game SDK for initialization, login, payment,
 * exit, role data and a floating button, and reports the results back to native code. Every method
 * shares one static JWBilling instance and a static Activity set by SetMainContext, so
 * SetMainContext must run first. SDK calls are posted to the Android UI thread. Results go back
 * through NativeCBillCB, usually posted to the GL thread with runOnGLThread. After a successful
 * login the session id is sent to a server to look up the ucid. Payment amounts come from a fixed
 * product-code table, and order status is queried by an HTTP POST.
 */
package com.jw.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.alioth.new_samguk.uc.APNUtil;
import com.alioth.new_samguk.uc.UCSdkConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

/**
 * The public entry points (init, login, pay, exit, data) ignore their receiver and forward to the
 * static jw instance, so all callers share one set of fields such as ordereId and amount.
 */
public class JWBilling {
    static JWBilling jw = new JWBilling();
    /**
     * Must hold an Activity that is also a Cocos2dxActivity, because other methods cast it to both
     * types; until SetMainContext runs, every method that touches it or myActivity throws
     * NullPointerException.
     */
    static Context mainApp = null;
    static Activity myActivity;
    static boolean bGoogle = false;

    /**
     * A context that is not an Activity fails here with ClassCastException; passing null clears
     * mainApp but leaves the previous myActivity in place.
     */
    public static void SetMainContext(Context context)
    {
        mainApp = context;
        if (mainApp != null)
            myActivity = (Activity)mainApp;
    }
    
    /**
     * Switches to the UI thread before calling the native postNotification; the map reference is
     * handed over as is, so changes made to it before the runnable runs are visible to native
     * code.
     */
    public static void sendNotificaiton(final String notificaitonName, final Map<String, String> map) 
    {
    	myActivity.runOnUiThread(new Runnable() {
    		public void run() {
    			postNotification(notificaitonName, map);
    		}
    	});
    }

    /**
     * The code argument is unused; only pay makes use of it.
     */
    public void init(String code) {
        jw.ucSdkInit();

        return;
    }

    public void login(String code) {
    	jw.ucSdkLogin();
        return;
    }

    public void pay(String code) {
        jw.ucSdkPay(code);

        return;
    }

    public void exit(String code) {
    	jw.ucSdkExit();

        return;
    }
    
    /**
     * Role data reaches the SDK through ucSdkSubmitExtendData as the loginGameRole event.
     */
    public void data(int roleId, int roleLevel, String roleName) {
    	jw.ucSdkSubmitExtendData(roleId, roleLevel, roleName);

        return;
    }
    
  //获取会话ID,调用该方法前请确保已经调过SDK的login方法
    public String getSid(){
    	// Starts from an empty string, so callers get "" whenever the SDK reports an empty session
    	// id; the SDK is asked twice, once to test the value and once to read it.
    	String sid="";
    	if(!UCGameSDK.defaultSDK().getSid().equals("")){
    		sid=UCGameSDK.defaultSDK().getSid();
    		
    	}
    	return sid;
    }
    
    /**
     * 检查网络状态，未连接时弹出设置或退出的对话框
     */
    public boolean checkNetwork(){
    	// Returns false right after showing the dialog, without waiting for a choice; the settings
    	// button opens system settings with request code 0, and the other button ends the process
    	// through System.exit.
    	boolean result=true;
    	if(!APNUtil.isNetworkAvailable(myActivity)){
			AlertDialog.Builder ab=new AlertDialog.Builder(myActivity);
			ab.setMessage("网络未连接,请设置网络");
			ab.setPositiveButton("设置", 
					new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//设置网络
					Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
					myActivity.startActivityForResult(intent, 0);  
				}
			});
			ab.setNegativeButton("退出",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//退出游戏
					System.exit(0);
				}
			});
			ab.show();
			result = false;
		}
    	return result;
    }
    
    /**
     * Registers the logout listener, then queues SDK initialization on the UI thread; the listener
     * and several other callbacks call ucSdkInit again on status -10, so each retry registers the
     * listener again before initializing.
     */
    public void ucSdkInit() {
    	//添加退出监听器
	      try {
			// Listener dispatch: -10 initializes again, -11 logs in again, 0 removes the floating
			// button and then logs in again, and -2 calls ucSdkLogout; other codes are only
			// logged. A null-listener exception here is ignored.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
				  
				  @Override
				  public void callback(int statuscode, String msg) {
					  String str = "游戏接收到用户退出通知。" + msg + statuscode;
					  Log.e("UCGameSDK", str);
					  if (statuscode == -10){
					
						  ucSdkInit();
					}
					  
					  if (statuscode == -11) {
	
						  ucSdkLogin();
					
					  }
	
					  if (statuscode == 0) {
						
						  ucSdkDestoryFloatButton();//退出时，如果浮点按钮还在，需要销毁
						
						  ucSdkLogin();
						
					  }
					
					  if(statuscode == -2){
						 ucSdkLogout();
					  }
	
	
				  }
	
	      	});
		    } catch (UCCallbackListenerNullException e) {
		
		    }
	      //游戏方将游戏的初始化放在游戏的主UI线程中
	      	myActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					 // Parameters come from UCSdkConfig; the SDK is fixed to landscape with the
					 // widget login UI, and UCSdkConfig.debugMode is passed along with DEBUG log
					 // level.
					 try {
					        //SDK初始化参数
					        GameParamInfo gpi = new GameParamInfo();
					
					        //必填:CP ID
					        gpi.setCpId(UCSdkConfig.cpId);
					        //必填:游戏ID
					        gpi.setGameId(UCSdkConfig.gameId);
					        //必填:服务器ID
					        gpi.setServerId(UCSdkConfig.serverId);
					
					        //设置SDK功能,这里可以设置SDK相关配置
					        FeatureSwitch fs = new FeatureSwitch(true, false);
					        gpi.setFeatureSwitch(fs);
					        UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
					
					        UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
					
					        //调用SDK初始化方法
					        UCGameSDK.defaultSDK().initSDK(myActivity, UCLogLevel.DEBUG, UCSdkConfig.debugMode, gpi, new UCCallbackListener<String>() {
							
								@Override
								public void callback(int codeid, String msg) {
									Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:"+msg+",code:"+codeid+",debug:"+UCSdkConfig.debugMode+"\n");
									// On code 0 this case queues NativeCBillCB(2, "login"), and
									// the post after the switch queues it again, so success sends
									// two such calls and any other code sends one.
									switch (codeid) {
									/**
									 * 初始化成功，这里只有初始化成功后才能开始登陆操作。
									 */
	
									case 0: 
										((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
											
											@Override
											public void run() {
												NativeCBillCB( 2 ,"login");
											}
										});
										break;
	
	
									default:
										break;
									}
									
									//初始化完成后，游戏的登陆按钮需要可点击
									((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
										
										@Override
										public void run() {
											NativeCBillCB( 2 ,"login");
										}
									});
								}
							});
					    	
					      } catch (UCCallbackListenerNullException e) {
					        //回调监听不能为null
					        e.printStackTrace();
	
					      } catch (Exception e) {
					        //初始化接口参数设置异常
					        e.printStackTrace();
					      }
					
				}
			});
	      
	      
	  }
    
    
    public void ucSdkLogin() {
    	
    	
    	//调用该方法前，请保证游戏已经调用了initSDK方法初始化完成。
    		//游戏方将游戏的登录放在游戏的主UI线程中
    		myActivity.runOnUiThread(new Runnable() {

    			@Override
    			public void run() {
    				
    				try {
    					
    					// Because this is false, the branch with the game's own account hook is
    					// never taken and the plain SDK login is used.
    					boolean gameAccountEnable = false;//如果游戏有自己的帐号系统则设置为true,没有则设置为false

    					UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {

    						@Override
    						public void callback(int code, String msg) {

    							Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg=" + msg);
    							// On success the float button is created and then shown; both are
    							// queued to the UI thread in that order, so creation runs first.
    							// The session id then goes to getUserInfo, which blocks this
    							// callback's thread on HTTP before reporting the ucid.
    							if (code == 0) {
    								UCGameSDK.defaultSDK().getSid();
    								//创建并显示浮点按钮
    								
    								ucSdkCreateFloatButton();
    								ucSdkShowFloatButton();

    								//将sid传给服务器以获取ucid
    								getUserInfo(UCGameSDK.defaultSDK().getSid());
    								
    							}
    							//如果sdk返回-10，说明初始化没完成就进行调用

    							if (code == -10) {
    								//SDK没有初始化，请再调用一次初始化方法。
    								
    								ucSdkInit();
    							
    							}


    							if (code == -600){

    								// After -600, native code is told to re-enable its login
    								// button only when no session id exists; when a session id is
    								// present nothing is sent.
    								if(UCGameSDK.defaultSDK().getSid() .equals("") || UCGameSDK.defaultSDK().getSid() =="" ){

    									//取消登陆后，游戏的登陆按钮需要可点击
    									
    									((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
        									
        									@Override
        									public void run() {
        										NativeCBillCB( 2 ,"login");
        									}
        								});
    								}


    							}

    						}
    					};

    					//登陆接口调用
    					if (gameAccountEnable) {  //启用自己的账户系统
    						// The hook returns result 0 with the session string when it is
    						// non-empty, otherwise -201 with an empty sid; the session here is a
    						// fixed literal.
    						IGameUserLogin gameUserLoginHook = new IGameUserLogin() {

    							@Override
    							public GameUserLoginResult process(String user, String passwd) {
    								// 帐号登录成功设置为0，登录失败设置为-201
    								GameUserLoginResult galr = new GameUserLoginResult();
    								String gameSession = "GAME_SESSION_ID";//服务器返回的SID或游戏自定的SID
    								if (gameSession != null && gameSession != "" && gameSession.length() > 0) {
    									galr.setLoginResult(0);
    									galr.setSid(gameSession);
    								} else {
    									galr.setLoginResult(-201);
    									galr.setSid("");
    								}
    								return galr;
    							}
    						};
    						UCGameSDK.defaultSDK().login(myActivity, loginCallbackListener, gameUserLoginHook, null);

    					} else {//不启用自己的账户系统
    						UCGameSDK.defaultSDK().login(myActivity, loginCallbackListener);
    					} 
    				} catch (UCCallbackListenerNullException e) {
    					//回调监听不能为null
    					e.printStackTrace();
    				} 
    			}
    		});

    	return;
    }
    
    /**
     * 游戏自己的退出操作进行处理
     */
    
    
    public void ucSdkExit() {
    	
    	
        // Only status -702 destroys the float button and sends NativeCBillCB(3, "exit") on the GL
        // thread; other exit statuses do nothing here.
        myActivity.runOnUiThread(new Runnable() {
			public void run() {
		        UCGameSDK.defaultSDK().exitSDK((Cocos2dxActivity) mainApp, new UCCallbackListener<String>() {
		            @Override
		            public void callback(int statuscode, String data) {
		            	
		              if (-702 == statuscode) {
		            	  //退出游戏
		            	
		            	  //销毁浮点按钮
		            	  ucSdkDestoryFloatButton();
		            	  //通知游戏退出
		            	  ((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
  							
  							@Override
  							public void run() {
  								NativeCBillCB( 3 ,"exit");
  							}
  						});
		              }
		            }
		        });
			}
		});
        
        return;
    }
    
    
    /**
     * A null-listener exception from logout is swallowed, so a failure leaves no trace.
     */
    public void ucSdkLogout() {
		try {
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
			
		}

    }

    /**
     * 创建UC浮点按钮.
     */
    
    public void ucSdkCreateFloatButton(){
    	
    	// Creation is queued on the UI thread and its callback only logs; both SDK exceptions are
    	// printed and otherwise ignored, so a failed creation still lets ucSdkShowFloatButton run.
    	myActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(myActivity, new UCCallbackListener<String>() {
						
						@Override
						public void callback(int statuscode, String data) {
							Log.d("SelectServerActivity`floatButton Callback", "statusCode == "+statuscode+"  data == "+data);
						}
					});
					
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
				
			}
		});
    	
      }
    
    
    /**
     * 开启浮点
     */
    public void ucSdkShowFloatButton() {
    	myActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// 开启浮点
			      UCGameSDK.defaultSDK().showFloatButton(myActivity, 0, 50, true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
				
			}
		});
    	
      }
    
    
    /**
     * 销毁浮点按钮，回收资源
     */
    public void ucSdkDestoryFloatButton(){
   
    	// Queued on the UI thread like creation and showing, so a destroy requested after them
    	// also runs after them.
    	myActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
		          UCGameSDK.defaultSDK().destoryFloatButton(myActivity);
					
			}
		});
    	
    }
    
    /**
     * 进入用户中心
     */
    public void ucSdkEnterUserCenter() {
    	// Unlike the other SDK calls, this runs on the caller's thread and passes the application
    	// context instead of the Activity; every exception is printed and swallowed.
    	try {
			UCGameSDK.defaultSDK().enterUserCenter(myActivity.getApplicationContext(), new UCCallbackListener<String>() {
				@Override
				public void callback(int statuscode, String data) {
			        // -11 starts a new login and -10 a new initialization; other status codes are
			        // ignored.
			        switch (statuscode) {
			          case -11:
			        	  ucSdkLogin();
			            break;
			
			          case -10:
			        	  ucSdkInit();
			        	 
			        	  
			            break;
			        }
				}
			});
		} catch (Exception e) {
			
			e.printStackTrace();
		}
    	
      }
    
    
    /**
     * The SDK pay call runs on the caller's thread. The product code is also set as custom info,
     * and the notify URL is built from UCSdkConfig.server().
     */
    public void ucSdkPay(String code) {
		// Cleared before each payment, so a -500 status that arrives without an earlier status 0
		// sends an empty order id to native code.
		ordereId = "";

		PaymentInfo pInfo = new PaymentInfo();
		pInfo.setCustomInfo(code);// 用于支付成功回调的
		pInfo.setServerId(UCSdkConfig.serverId);
		// Role id, name and grade are fixed literals here and do not depend on the arguments given
		// to ucSdkSubmitExtendData.
		pInfo.setRoleId("102");
		pInfo.setRoleName("游戏角色名");
		pInfo.setGrade("12");
		pInfo.setNotifyUrl(UCSdkConfig.server() + "PayCallback.aspx");

		// An unknown product code gives 0.0f, which is passed to the SDK as the amount; for
		// example "0900687404" gives 98.0f.
		amount = getMoneyCode( code);
		System.out.println("amount =="+amount);
		pInfo.setAmount(amount);
		try {
			
			UCGameSDK.defaultSDK().pay((Cocos2dxActivity) mainApp,
					pInfo, payResultListener);

		} catch (UCCallbackListenerNullException e) {
			
		}

	}
    
    /**
     * ucSdkPay resets this value and payResultListener fills and reads it; with one static jw
     * instance, overlapping payments share it.
     */
    String ordereId = "";
	private float amount = 0.0f;
	
	/**
	 * Status 0 records the order id when one is given; -500 calls NativeCBillCB(1, ordereId)
	 * directly on the SDK callback's thread, not through runOnGLThread; -10 initializes again. For
	 * example, 0 with order "A1" followed by -500 sends (1, "A1").
	 */
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {

		@Override
		public void callback(int statuscode, OrderInfo orderInfo) {
			if (statuscode == -10) {
				System.out.println("没有初始化就进行登录调用，需要游戏调用SDK初始化方法 ==== ");
				ucSdkInit();
			}
			if (statuscode == 0) {
				if (orderInfo != null) {
					ordereId = orderInfo.getOrderId();
				}
			}
			if (statuscode == -500) {
				NativeCBillCB(1, ordereId);
			}
		}
	};
    
    /**
     * 提交扩展数据:登录游戏角色
     */
    public void ucSdkSubmitExtendData(int roleId, int roleLevel, String roleName) {
    	
    	System.out.println("roleId =" + roleId);
        System.out.println("roleLevel =" + roleLevel);
        System.out.println("roleName =" + roleName);
        
		try {
			// Zone id and name are fixed. Any exception, including one from the SDK call, is
			// swallowed, so the success log line prints only when nothing threw.
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId", roleId);
			jsonExData.put("roleName", roleName);
			jsonExData.put("roleLevel", roleLevel);
			jsonExData.put("zoneId", 1);
			jsonExData.put("zoneName", "游戏一区");

			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
			Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
		} catch (Exception e) {
		}
	}
    
    /**
     * Blocks the calling thread on an HTTP POST of orderId to getOrderStatus.aspx, then reports
     * the outcome as NativeCBillCB(1, status) on the GL thread.
     */
    public void getOrderStatus(String orderId){
    	List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("orderId", orderId));
	     try {
	           HttpEntity httpEntity = new UrlEncodedFormEntity(params);
	           HttpPost httpPost = new HttpPost(UCSdkConfig.server() + "getOrderStatus.aspx");
	           httpPost.setEntity(httpEntity);
	           HttpClient httpClient = new DefaultHttpClient();
	           HttpResponse httpResp = httpClient.execute(httpPost);

	           if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
	               String result = EntityUtils.toString(httpResp.getEntity());
	              // A body of 0 sends "0", 1 sends "1", and any other integer sends "-1"; a body
	              // that is not an integer throws NumberFormatException out of this method, and
	              // nothing is sent.
	              if (Integer.parseInt(result) == 0){
	            	  
	            	  ((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
							
							@Override
							public void run() {
								NativeCBillCB( 1 ,"0");
							}
						});
	            	  
	              }else if(Integer.parseInt(result) == 1){
	            	  
	            	  ((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
							
							@Override
							public void run() {
								NativeCBillCB( 1 ,"1");
							}
						});
	            	  
	              }else{
	            	  
	            	  ((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
							
							@Override
							public void run() {
								NativeCBillCB( 1 ,"-1");
							}
						});
	              }
	              
	           }else{
	        	  
		           ((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
							
							@Override
							public void run() {
								NativeCBillCB( 1 ,"-1");
							}
					});
		       }
	      } catch (UnsupportedEncodingException e) {
	           // An encoding failure is only printed and sends nothing to native code, while
	           // protocol and I/O failures send "-1", the same as a non-200 response.
	           e.printStackTrace();
	      } catch (ClientProtocolException e) {
	           e.printStackTrace();
	           ((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							NativeCBillCB( 1 ,"-1");
						}
					});
	      } catch (IOException e) {
	           e.printStackTrace();
	           ((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							NativeCBillCB( 1 ,"-1");
						}
					});
	     }
    }
    
    
    /**
     * Written by getUserInfo and read later on the GL thread when NativeCBillCB(0, ucid) runs.
     */
    static String ucid = "";
    /**
     * Always returns ""; the ucid reaches the game only through NativeCBillCB(0, ucid). Any
     * failure, such as a non-200 status, bad JSON, missing fields or a network error, sends
     * NativeCBillCB(2, "login") instead.
     */
    public String getUserInfo(String sid){
	      try {
	           List<NameValuePair> params = new LinkedList<NameValuePair>();
	           params.add(new BasicNameValuePair("sid", sid));
	           HttpEntity httpEntity = new UrlEncodedFormEntity(params , "UTF-8");
	           HttpPost httpPost = new HttpPost(UCSdkConfig.server() + "sidInfo.aspx");
	           httpPost.setEntity(httpEntity);
	           HttpClient httpClient = new DefaultHttpClient();
	           HttpResponse httpResp = httpClient.execute(httpPost);
	           
	           int code = httpResp.getStatusLine().getStatusCode();
	           System.out.println("code =="+code);
	           if (code==HttpStatus.SC_OK) {
	               String result = EntityUtils.toString(httpResp.getEntity(),"UTF-8" );
	               JSONObject json = new JSONObject(result);
	               // The response's data field is read as text and parsed as its own JSON object,
	               // and ucid is taken from that object.
	               String data = json.getString("data");
	               JSONObject jsondata = new JSONObject(data);
	               ucid = jsondata.getString("ucid");
	               
	               ((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							NativeCBillCB( 0 ,ucid);
						}
					});
	              
	           }else{
	               ((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							NativeCBillCB( 2 ,"login");
						}
					});
	           }
	      } catch (Exception e) {
	          ((Cocos2dxActivity) mainApp).runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							NativeCBillCB( 2 ,"login");
						}
					});
	      }
	    
	      return "";
	    }
    
    /**
     * Compares code exactly against fixed strings; two codes share 6.0f and any code that does not
     * match returns 0.0f. A null code throws NullPointerException.
     */
    public float getMoneyCode(String code){
		float money = 0.0f;
		
		if ( code.equals("0900687401")  ||code.equals("0900687402")){
			money = 6.0f;
		
		}else if( code.equals("0900687403")){
			money = 30.0f;
			
		}else if( code.equals("0900687404")){
			money = 98.0f;
			
		}else if( code.equals("0900687405")){
			money = 198.0f;
			
		}else if( code.equals("0900687406")){
			money = 328.0f;
			
		}
		return money;
}
    
    /**
     * Implemented in native code. The billtype values used here are 0 for the ucid, 1 for a
     * payment order id or status string, 2 with "login" and 3 with "exit".
     */
    public static native void NativeCBillCB(int billtype,String orderID);
    public static native void postNotification(String name, Map<String, String> map);
}
