package com.pay.common.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lefu.lhsm.api.LhsmApi;
import com.lefu.lhsm.api.client.LhsmClientApi;
import com.pay.common.exception.EsscException;

import java.security.SecureRandom;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Description:密钥管理系统封装类<br>
 * 此类封装所有有关密钥管理系统调用以及测试所涉及到的方法<br>
 * 所有密钥系统方法均为此类中方法 <br>
 */
public class EsscUtil {
    
    private static Log log = LogFactory.getLog(EsscUtil.class);
	private static LhsmApi api = null;
	static {
	    PropertyUtil pu = PropertyUtil.getInstance("essc");
		String ip = pu.getProperty("essc.ip");
		int port = Integer.parseInt(pu.getProperty("essc.port"));
		api = new LhsmClientApi(ip,port);
	}
	
    public static int createBankKey(String bankId,String keyName,String size) throws Exception{
        return api.UnionInsertKey(bankId, keyName,size);
    }

	/**
	 * <pre>
	 * Create a specific MAC with pos id,
	 * using 'pos.'+posid+'.zak' as the secret key name.
	 * 
	 * @param posId pos id
	 * @param msg message
	 * @return mac
	 * </pre>
	 */
	public static String createPosMac(String posId,String msg) throws EsscException {
		return createMac(msg, "pos." + posId + ".zak");
	}

	/**
	 * <pre>
	 * Create a MAC for the bank,
	 * using 'bank.'+key+'_'+posId+'.zak' as the secret key name.
	 * 
	 * @param key
	 * @param posId
	 * @param data
	 * @return
	 * </pre>
	 */
	public static String createMacForBank(String key,String posId,byte[] data) throws EsscException {
		String fullKeyName = "bank." + key + "_" + posId + ".zak";
		log.info("createMacForBank: fullKeyName=" + fullKeyName);
		return UnionGenerateMacForByteData(fullKeyName, data);
	}

	/**
	 * <pre>
	 * To generate Mac with keyName and data 
	 * 
	 * @param key key name
	 * @param data message 
	 * @return String mac
	 * @throws EsscException
	 * </pre>
	 */
	public static String UnionGenerateMacForByteData(String key, byte[] data) throws EsscException {
		if (key.length() == 0 || data.length <= 0) {
			throw new EsscException("");
		}
		try {
			return api.UnionGenerateMacForByteData(key, data);
		} catch (Exception e) {
			throw new EsscException(e);
		}
	}

	/**
	 * <pre>
	 * To generate Mac with keyname and message
	 * @param msg
	 * @param key
	 * 
	 * @return 
	 * </pre>
	 */
	private static String createMac(String msg, String key) throws EsscException {
	    log.info("createMac: key="+key);
	    try {
			return api.UnionGenerateMac(key, msg.length(), msg);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			throw new EsscException(e);
		}
	}

	/**
	 * cover secret key with pos_id 
	 * @param posId 
	 * @return String[] result[0] : cover secret, result[1]:check value
	 * @throws EsscException
	 */
	public static String[] generateCoverSecretPos(String posId,String checkType) throws EsscException {
		return generateCoverSecret("pos", posId,checkType);
	}

	/**
	 * <pre>
	 * cover secret key with one key name 
	 * @param posId 
	 * @return String[] result[0] : cover secret, result[1]:check value
	 * @throws EsscException
	 * </pre>
	 */
	private static String[] generateCoverSecret(String prex, String posId,String checkType) throws EsscException {
		String fullKeyName = prex + "." + posId + "." + checkType.toLowerCase();
		log.info("generateCoverSecret fullKeyName: " + fullKeyName);
		try {
			return change(api.UnionGenerateKey(fullKeyName));
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			throw new EsscException(e);
		}
	}
	
	/**
	 * <pre>
	 * keeps the cover secret and the first 8 characters of the check value
	 * @param ret 
	 * </pre>
	 */
	public static String[] change(String[] ret){
		return new String[] {ret[0],ret[1].substring(0, 8)};
	}
	
	public static void storeBankKey(String suffix, String posId,String bankId, String obkSecret, String checkValue) throws EsscException {
		String fulleyName = "bank." + suffix + "_" + posId + "." + bankId;
		storeKey(fulleyName, obkSecret, checkValue);
	}

	/**
	 * <pre>
	 * 
	 * @param fullKeyName
	 * @throws EsscException
	 * </pre>
	 */
	public static void storeKey(String fullKeyName, String obkSecret, String checkValue) throws EsscException {
	    log.info("storeKey fullKeyName: " + fullKeyName);
		try {
			if (checkValue == null||"".equals(checkValue)||"0000".equals(checkValue)) {
				api.UnionStoreKey(fullKeyName, obkSecret, "0000000000000000" );
			} else {
				api.UnionStoreKey(fullKeyName, obkSecret, checkValue);
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			throw new EsscException(e);
		}
	}

	/**
	 * <pre>
	 * Translate the pin from one zpk key to another
	 * 
	 * @param posId where pin is from
	 * @param pin
	 * @return throws EsscException
	 * </pre>
	 */
	public static String translatePinForSpecial(String posId, String posId1, String pin, String origAcctNo) throws EsscException {
		String fromKeyName = posId + ".zpk";
		String toKeyName = posId1 + ".zpk";
		try {
		    log.info("translatePin :"+fromKeyName+" -->>--  "+toKeyName);
			return api.UnionTranslatePin(fromKeyName, toKeyName, pin, origAcctNo);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			throw new EsscException(e);
		}
	}
	
	/**
	 * <pre>
	 * Translate the pin to specific the bank id's pin with pos id
	 * 
	 * @param posId where pin is from
	 * @param pin
	 * @param bankId0
	 * @param string
	 * @return throws EsscException
	 * </pre>
	 */
	public static String translatePin(String posId, String bankId, String bankId0, String pin, String string) throws EsscException {
		String fromKeyName = "pos." + posId + ".zpk";
		String toKeyName = "bank." + bankId + "_" + bankId0 + ".zpk";
		try {
		    log.info("translatePin :"+fromKeyName+" -->>--  "+toKeyName);
			return api.UnionTranslatePin(fromKeyName, toKeyName, pin, string);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			throw new EsscException(e);
		}
	}

	/**
	 * <pre>
	 * encrypt pin
	 * 
	 * @param keyName pin key
	 * @param pinBlock pinBlock
	 * @param accountNO accountNo
	 * @return encrypt pin
	 * @throws EsscException
	 * </pre>
	 */
	public static String encryptPin(String keyName, String pinBlock, String accountNO) throws EsscException {
		try {
			return api.UnionEncryptPin(keyName, pinBlock, accountNO);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			throw new EsscException(e);
		}
	}

	/**
	 * <pre>
	 * to generate a  random key (HEX)
	 * @return random key first number won't be zero
	 * </pre>
	 */
	public static String makeRandomKey() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 16; i++) {
			String oneKey = makeOneKey();
			if (i == 0) {
				while ("0".equals(oneKey)) {
					oneKey = makeOneKey();
				}
			}
			sb.append(oneKey);
		}
		return sb.toString();
	}

	/**
	 * <pre>
	 * create a charactor(HEX) [0 - F]
	 * @return
	 * </pre>
	 */
	private static String makeOneKey() {
		String result = "";
		SecureRandom random = new SecureRandom();
		int index = random.nextInt(16);
		if (index > -1 && index < 10) {
			result = String.valueOf(index);
		} else {
			switch (index) {
			case 10:
				result = "A";
				break;
			case 11:
				result = "B";
				break;
			case 12:
				result = "C";
				break;
			case 13:
				result = "D";
				break;
			case 14:
				result = "E";
				break;
			case 15:
				result = "F";
				break;
			default:
				result = "0";
				break;
			}
		}
		return result;
	}

	/**
	 * <pre>
	 * Update key by super zmk
	 * @throws Exception
	 * </pre>
	 */
	public static void updateKeyBySuperZmk(String zmk,String posKey,String posKeyName,String ticketName)throws Exception{
	    try {
            api.UnionStoreKeyBySpecZmk(posKey,zmk,posKeyName,ticketName);
        } catch (Exception e) {
            log.error("update key error! posKeyName["+posKeyName+"]", e);
            throw new Exception("update key error! posKeyName["+posKeyName+"]", e);
        }
	}

    public static String getClearKey(String posId, String passWD, String string) {
        String fromKeyName = "pos." + posId + ".zpk";
        String result = "";
        try {
             result = api.UnionDecryptPin(fromKeyName, passWD, string);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            result = "";
        }
        return result;
    }
    
    public static String createPIKMacForUnionPay(String key, String keyName)
	    throws EsscException {
	log.info("createMac: key=" + keyName);
	try {
	    return api.UnionGenerateChinaPayMac(keyName, key.length(), key);
	} catch (Exception e) {
	    ThrowableExtension.printStackTrace(e);
	    throw new EsscException(e);
	}
    }
    
    public static String encryptTrack(String keyName, String plainTextData,
	    String dataType, String plainTextType) throws EsscException {
	try {
	    return api.UnionEncryptPlainData(keyName, plainTextData, dataType,
		    plainTextType);
	} catch (Exception e) {
	    ThrowableExtension.printStackTrace(e);
	    throw new EsscException(e);
	}
    }

    public static String decryptTrack(String keyName, String pinBlock,
	    String accountNO, String format) throws EsscException {
	try {
	    return api.UnionDecryptEncData(keyName, pinBlock, accountNO, format);
	} catch (Exception e) {
	    ThrowableExtension.printStackTrace(e);
	    throw new EsscException(e);
	}
    }
 
}
