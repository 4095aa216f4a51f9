/*
 * Encodes the values in Android string resource files with a Base64-style scheme whose
 * 64-character alphabet is the mutable seed, and decodes them again at runtime. At build time
 * processDirectory walks module directories, and for each matching file readStrings parses
 * entities and string entries. writeXmlFile or writeJavaFile then writes an encoded copy into a
 * per-module folder from getOutputDir, decodeFile or decodeJavaFile rebuilds a plain copy from it,
 * and copyFile puts the encoded copy over the source. resetDirectory later copies the saved
 * strings_decode.xml back, and getString and formatString decode at runtime with the same seed.
 */
package app.net;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class StringResourceEncryptor {
    /**
     * Read once, when the class is initialised, from EncryptConfig; getString and formatString
     * decode only while it is true and otherwise return the resource text unchanged.
     */
    public static boolean decodeEnabled = EncryptConfig.encryptedStrings;
    // Add / change these manually to modify the encoding result
    public static String seed = "CeWMHQUn0ok6zcyGu192IwZ3vhJONfpKx4jrVP8dFEg5SATYm+DLtBXR7lbaqis/=";
    public static byte marker = 0x42;


    /**
     * The constants below are the fixed text pieces that writeXmlFile and writeJavaFile join to
     * build their output files.
     */
    private static final String RESOURCES_OPEN = "<resources>";
    private static final String RESOURCES_CLOSE = "</resources>";
    /**
     * Argument 1 is the resource key and argument 2 the value, which may be encoded or raw; the
     * value is inserted as it stands, with no XML escaping.
     */
    private static final String STRING_ENTRY_FORMAT = " <string name=\"%1$s\">%2$s</string>";
    private static final String FIELD_FORMAT = "public static String %1$s = \"%2$s\";";
    private static final String CLASS_FORMAT = "public class %s ";
    private static final String OPEN_BRACE = "{";
    private static final String CLOSE_BRACE = "}";
    /**
     * Every generated line ends in CRLF, whatever the host platform's line separator is.
     */
    private static final String NEW_LINE = "\r\n";
    private static final String TAB = "\t";
    private static final String PACKAGE_LINE = "package com;";


    // Xml file name
    private static final String STRINGS_XML = "strings.xml";
    // Xml encryption result file name
    private static final String STRINGS_ENCODE_XML = "strings_encode.xml";
    // Java encryption result file name
    private static final String JAVA_ENCODE_FILE = "Java_encode.java";
    // Xml decryption result file name
    private static final String STRINGS_DECODE_XML = "strings_decode.xml";
    // Java decrypted result file name
    private static final String JAVA_DECODE_FILE = "Java_decode.java";


    /**
     * Filled with one module name in the static block below.
     */
    private static final HashSet<String> rootModules = new HashSet<>();

    // Directory and file names that are skipped while walking the project
    private static final HashSet<String> IGNORED_NAMES = new HashSet<>();

    // File directory to store encrypted and unencrypted files
    public static final String ENCRYPT_DIR = "acme_encrypt";


    /**
     * Entity name to replacement text, filled by readStrings and shared between its calls; each
     * call clears it first, so entities from one file never apply to another.
     */
    private static final HashMap<String, String> ENTITIES = new HashMap<String, String>();

    static {
        rootModules.add("app");

        // Names are matched at every depth of the walk, so any file or directory with one of these
        // names is skipped wherever it occurs.
        IGNORED_NAMES.add(".gitignore");
        IGNORED_NAMES.add(".gradle");
        IGNORED_NAMES.add(".idea");
        IGNORED_NAMES.add("build");
        IGNORED_NAMES.add("release");
        IGNORED_NAMES.add("androidTest");
        IGNORED_NAMES.add("test");
    }


    /**
     * Builds the module, file and kept-key sets for a run and prints a fresh seed; the sets stay
     * local to this method.
     */
    public static void addConfig(){
        System.out.println("------------EncryptUtil \u6dfb\u52a0\u914d\u7f6e\u6587\u4ef6  ------------");
        // Modules to process
        HashSet<String> fileNames = new HashSet<>();
        fileNames.add("app");
        fileNames.add("login");
        fileNames.add("module-base");
        fileNames.add("module-picture-library");
        fileNames.add("module-ucrop");

        // Files to process
        HashSet<String>hashSet  = new HashSet<>();
        hashSet.add(STRINGS_XML);

        // Keys whose values are kept unencoded
        HashSet<String> secondSet = new HashSet<>();
        secondSet.add("app_name");
        secondSet.add("scan_with_wow_add_my_friend");

        // generateSeed also overwrites the static seed, so any encoding later in the same process
        // uses the new alphabet, while a new process starts again from the literal above.
        String generateSeed = generateSeed();
        System.out.println("------------EncryptUtil seed "+generateSeed);
    }

    /**
     * Walks the given directory and restores the decoded strings file into every matching file.
     */
    public static void resetDirectory(String dirPath, HashSet<String> resetFiles, HashSet<String> filterFiles) {

        // listFiles gives the direct children; the walk recurses into each chosen subdirectory.
        File dir = new File(dirPath);
        File[] files = new File(dir.getAbsolutePath()).listFiles();
        for (File file : files) {
            String name = file.getName();
            if (!file.exists() || IGNORED_NAMES.contains(name)) {
                continue;
            }

            if (file.isDirectory()) {
                // The module filter applies only at this level: the recursion passes null, so
                // every subdirectory below a chosen module is walked, while filterFiles still
                // picks files by name at every depth.
                if (resetFiles == null || resetFiles.size() == 0 || resetFiles.contains(name)) {
                    if (resetFiles != null && resetFiles.contains(name)) {
                        System.out.println(" " + "---------------------------------module : " + file.getName() + "---------------------------------");
                    }
                    resetDirectory(file.getPath(),  null , filterFiles);
                }

            } else {
                String name2 = file.getName();
                if (filterFiles == null || filterFiles.size() == 0 || filterFiles.contains(name2)) {
                    resetFile(file);
                }
            }
        }
    }

    /**
     * Same walk as resetDirectory, but each matching file is encoded by processFile; xml chooses
     * between an XML and a Java class output.
     */
    public static void processDirectory(String dirPath, HashSet<String> fileNames, HashSet<String> filterFiles, HashSet<String> disValues, boolean xml) {
        File dir = new File(dirPath);
        File[] files = new File(dir.getAbsolutePath()).listFiles();
        for (File file : files) {
            String name = file.getName();
            if (!file.exists() || IGNORED_NAMES.contains(name)) {
                continue;
            }

            if (file.isDirectory()) {
                // As in resetDirectory, fileNames limits only the top level, and disValues and xml
                // are passed down unchanged to every file found.
                if (fileNames == null || fileNames.size() == 0 || fileNames.contains(name)) {
                    if (fileNames != null && fileNames.contains(name)) {
                        System.out.println(" " + "---------------------------------module : " + file.getName() + "---------------------------------");
                    }
                    processDirectory(file.getPath(),  null , filterFiles ,  disValues  ,  xml );
                }

            } else {
                String name2 = file.getName();
                if (filterFiles == null || filterFiles.size() == 0 || filterFiles.contains(name2)) {
                    processFile(file , disValues ,  xml);
                }

            }
        }
    }

        /**
         * Reads all strings from the strings.xml file, resolving declared entities
         * @param stringsXml
         * @return
         */
    private static Map<String, String> readStrings(File stringsXml) {
            // Entries go into a HashMap, so the order of the source file is lost and the writers
            // emit keys in hash order.
            Map<String,String> map = new HashMap<String,String>();
            ENTITIES.clear();

        // A missing file yields an empty map, so the writers still produce a file holding only the
        // header lines.
        if (!stringsXml.exists()) {
            return map;
        }

        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        String line =null;
        int key_star = 0 ;
        int key_end = 0 ;
        try {
            fileInputStream = new FileInputStream(stringsXml);
            inputStreamReader = new InputStreamReader(fileInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            while ((line = bufferedReader.readLine()) != null) {
                // For a line such as <!ENTITY app "Demo">, the text after "<!ENTITY " up to the
                // first '>' is split on quotes into "app " and "Demo", stored trimmed as app ->
                // Demo.
                if (line.trim().startsWith("<!ENTITY")) {
                    key_star = line.indexOf("<!ENTITY");
                    key_star = key_star + "<!ENTITY".length() + 1;
                    key_end = line.indexOf(">");
                    if (key_end > key_star) {
                        String entityInfo = line.substring(key_star,key_end);
                        String[] entity = entityInfo.split("\"");
                        if(entity !=null && entity.length > 1){
                            String key = entity[0].trim();
                            String value = entity[1].trim();
                            ENTITIES.put( key, value);
                        }
                    }
                } else if (line.trim().startsWith("<string")) {
                    // The key is taken between the first two double quotes on the line, so it
                    // relies on name being the first quoted attribute.
                    key_star = line.indexOf("\"");
                    key_star = key_star + 1;
                    key_end = line.substring(key_star).indexOf("\"");
                    String key = line.substring(key_star, key_star+key_end);
                    //get content value
                    key_star = line.indexOf(">");
                    // The value runs from the first '>' to the last '<'; an entry with no closing
                    // tag on the same line, or a self-closing one, gets an empty value.
                    key_end = line.lastIndexOf("<");
                    String value = "";
                    if((key_star != -1) && (key_end != -1) &&(key_end > key_star)){
                        value = line.substring(key_star + 1, key_end);
                        if(value != null && ENTITIES.size() !=0 ){

                            for(String entityKey : ENTITIES.keySet() ){

                                if(value.contains(entityKey)){
                                    // Only the full form &name; is replaced; the contains test is
                                    // a cheap pre-check on the bare entity name.
                                    value = value.replace("&"+entityKey+";",ENTITIES.get(entityKey));
                                }
                            }
                        }
                    }

                    if (key != null) {
                        map.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the read, and the entries collected so far are still returned
            // from the finally path.
            System.out.println("error:line " + line +",key_star="+key_star +  ",key_end="+key_end );
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    private static void processFile(File stringsXml, HashSet<String> disValues, boolean xml) {
        System.out.println(" " + "file = " +stringsXml.getName());

        // readStrings is run again inside each branch below, and each run clears and refills
        // ENTITIES.
        readStrings(stringsXml);
        File encodeStrings = null;
        File decodeStrings = null;
        if(xml == false){
            encodeStrings = writeJavaFile(readStrings(stringsXml), disValues, stringsXml);
            System.out.println(" " + "generate encode path = " +encodeStrings.getPath());
            decodeStrings = decodeJavaFile(encodeStrings,disValues);
            System.out.println(" " + "generate decode path = " +decodeStrings.getPath());
            // Both branches copy the encoded output over the source file, so running the tool
            // twice encodes already encoded text; resetFile restores from the strings_decode.xml
            // saved by decodeFile.
            copyFile(  encodeStrings.getPath(), stringsXml.getPath());
        }else{
            encodeStrings = writeXmlFile(readStrings(stringsXml), disValues, stringsXml);
            System.out.println(" " + "generate encode path = " +encodeStrings.getPath());
            decodeStrings =  decodeFile(encodeStrings,disValues);
            System.out.println(" " + "generate decode path = " +decodeStrings.getPath());
            copyFile(  encodeStrings.getPath(), stringsXml.getPath());
        }

    }


    /**
     * Restores a source file from strings_decode.xml in the folder that getOutputDir gives for it;
     * a missing folder or file only prints a message.
     */
    private static void resetFile(File stringsXml) {
        System.out.println(" " + "handleResetFile star ");
        String absolutePath = getOutputDir(  stringsXml);

        File absoluteFiles = new File(absolutePath);
        if(!absoluteFiles.exists()){
            System.out.println(" " + "handleResetFile fail " +" " +"dir" +" " +" not exist !!!!" +absoluteFiles );
            return ;
        }
        String decodePath = absolutePath+ File.separator+STRINGS_DECODE_XML;
        File strings_decode_xml = new File( decodePath);
        if(!strings_decode_xml.exists()){
            System.out.println(" " + "handleResetFile fail " +" " +"file" +" " +" not exist !!!!" +strings_decode_xml );
            return ;
        }

       String modulePath = strings_decode_xml.getParentFile().getName();
       String stringsMoudlePath = stringsXml.getParentFile().getName();

        // Compares the last directory names of the saved copy and the source, for example values
        // and values; they match whenever getOutputDir built the full per-module path.
        if(modulePath.equals(stringsMoudlePath)){
            copyFile(  decodePath, stringsXml.getPath());
            System.out.println(" " + "handleResetFile success ！！！ ");
        }

        System.out.println(" " + "handleResetFile end ");

    }

    private static File writeXmlFile(Map<String, String> readStrings, HashSet<String> disValues, File stringsXml) {

        String absolutePath = getOutputDir(  stringsXml);

        File file = new File(absolutePath +File.separator+STRINGS_ENCODE_XML);
        // Any old output is removed first so the new file holds only this run's entries.
        if(file.exists()){
            file.delete();
        }

        if(readStrings != null) {
            StringBuffer strbuf = new StringBuffer();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);

                Iterator<String> iterator = readStrings.keySet().iterator();

                // The seed in use is written as an XML comment on the first line, keeping the
                // alphabet needed to decode this file next to it.
                strbuf.append("<!--"+seed+"-->");
                strbuf.append(NEW_LINE);
                strbuf.append(RESOURCES_OPEN);
                strbuf.append(NEW_LINE);
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = readStrings.get(key);

                    // Values of keys in disValues are written unencoded
                    String formatValue = "";

                    // Keys listed in disValues keep their raw text; every other value is encoded
                    // from its UTF-8 bytes, so even an empty value becomes an empty encoded
                    // string.
                    if(  disValues !=null && disValues.size() != 0 && disValues.contains(key)){
                        formatValue = value;
                    }else{
                        formatValue = encodeBytes(value.getBytes("utf-8"));
                    }


                    System.out.println(" " + "encode  key =" + key + " ,value:" + value +  " to:" +formatValue);

                    strbuf.append(String.format(STRING_ENTRY_FORMAT, key, formatValue));
                    strbuf.append(NEW_LINE);

                }
                strbuf.append(RESOURCES_CLOSE);
                // getBytes without a charset uses the platform default; encoded values contain
                // only seed characters, but raw kept values are written in that default charset.
                fileOutputStream.write(strbuf.toString().getBytes());
                fileOutputStream.flush();

                fileOutputStream.close();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Writes the strings as fields of a Java class, encoding every value whose key is not in disKeys.
     */
    private static File writeJavaFile(Map<String, String> readStrings, HashSet<String> disKeys, File stringsXml) {
        String absolutePath = getOutputDir(  stringsXml);

        File file = new File(absolutePath +File.separator+JAVA_ENCODE_FILE);
        try{
            if(file.exists()){
                file.delete();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        if(readStrings != null) {
            StringBuffer strbuf = new StringBuffer();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);

                Iterator<String> iterator = readStrings.keySet().iterator();
                strbuf.append(PACKAGE_LINE);
                strbuf.append(NEW_LINE);
                // The class name is the part of JAVA_ENCODE_FILE before the first dot, so the
                // generated class name matches its file name.
                strbuf.append(String.format(CLASS_FORMAT, JAVA_ENCODE_FILE.split("\\.")[0]));
                strbuf.append(NEW_LINE);
                strbuf.append(OPEN_BRACE);
                strbuf.append(NEW_LINE);

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = readStrings.get(key);
                    String formatValue = "";

                    if(  disKeys !=null && disKeys.size() != 0 && disKeys.contains(key)){
                        formatValue = value;
                    }else{
                        formatValue = encodeBytes(value.getBytes("utf-8"));
                    }

                    System.out.println(" " + "encode  key =" + key + " ,value:" + value +  " to:" +formatValue);

                    // Each entry becomes one field line, with the key used unchanged as the Java
                    // field name and the value inside double quotes.
                    strbuf.append(String.format(FIELD_FORMAT, key, formatValue));
                    strbuf.append(NEW_LINE);

                }
                strbuf.append(CLOSE_BRACE);
                fileOutputStream.write(strbuf.toString().getBytes());
                fileOutputStream.flush();

                fileOutputStream.close();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    /**
     * Produces a new alphabet by shuffling 64 characters with SecureRandom and storing the result
     * in seed as well as returning it.
     */
    public static String generateSeed() {

        String source = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";

        ArrayList<String> list = new ArrayList<String>();
        // Only indices 0 to 63 are taken, which leaves out the final '=' of source, so the 64
        // shuffled characters are A-Z, a-z, 0-9, '+' and '/'.
        for (int i = 0; i < 64;i ++){
            String temp = source.substring(i,i+1);
            list .add(temp );
        }
        Collections .shuffle(list, new SecureRandom());

        StringBuffer stringBuffer = new StringBuffer();
        for (String str : list){
            stringBuffer.append(str);
        }
        // Appending '=' puts it at index 64, the value decodeBytes treats as padding, so each
        // 6-bit value 0 to 63 maps to a distinct non-padding character.
        seed =   stringBuffer.append("=").toString() ;
        System.out.println(" " + "---------------------------------random seeds  : " +seed +"---------------------------------" );
        return seed; 
    }

    /**
     * Maps a source file to the folder where its encoded and decoded copies live, creating it if
     * needed, and returns its path.
     */
    private static String getOutputDir(File stringsXml) {
        File rootDir = new File("");
        String rootDirStr = rootDir.getAbsolutePath();
        String out = rootDirStr;

        try {
            // Directory holding the strings file, e.g. .../src/main/res/values
            String dirName = stringsXml.getParentFile().getPath();
            // e.g. values
            String dirModuleName = dirName.substring(dirName.lastIndexOf( File.separator)+1);
            // Module directory, the part before src
            String dirUpName = dirName.substring(0, dirName.indexOf("src") - 1);
            // Module name
            String moduleName = dirUpName.substring(dirUpName.lastIndexOf( File.separator)+1);
            // <working dir>/<ENCRYPT_DIR>/<module>/<values dir>
            out = rootDirStr +  File.separator+ ENCRYPT_DIR +  File.separator+ moduleName+ File.separator+ dirModuleName;

            File absoluteFiles = new File(out);
            if(!absoluteFiles.exists()){
                absoluteFiles.mkdirs();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

    /*
     * Encodes a byte array into Base64 format using the seed alphabet. No blanks or line breaks are
     * inserted in the output.
     * @param in An array containing the data bytes to be encoded.
     * @return A String containing only characters of the seed alphabet.
     */
    private static String encodeBytes(byte[] in) {
        // Each group of three input bytes yields four characters, and a short final group is
        // padded with '='.
        StringBuilder out = new StringBuilder(in.length * 4 / 3);
        int b;
        for (int i = 0; i < in.length; i += 3) {
            // For the single byte 0x4D, the top six bits give index 19 and the low two bits
            // shifted left give 16, so the output is seed[19], seed[16] and "==".
            b = (in[i] & 0xFC) >> 2;
            out.append(seed.charAt(b));
            b = (in[i] & 0x03) << 4;

            if (i + 1 < in.length) {
                b |= (in[i + 1] & 0xF0) >> 4;
                out.append(seed.charAt(b));
                b = (in[i + 1] & 0x0F) << 2;

                if (i + 2 < in.length) {
                    b |= (in[i + 2] & 0xC0) >> 6;
                    out.append(seed.charAt(b));
                    b = in[ i + 2 ] & 0x3F;
                    out.append(seed.charAt(b));
                } else {
                    // With two bytes left, the third character carries the last four bits of the
                    // second byte, shifted left by two, and one '=' is added.
                    out.append(seed.charAt(b));
                    out.append('=');
                }
            } else {
                out.append(seed.charAt(b));
                out.append("==");
            }
        }
        return out.toString();
    }


    // Looks up a string resource by id, decoding it when decoding is enabled
    public static String getString(Context context, int i, Object... objects) {
        String str="";
        try{
            // On an exception the method falls through and returns whatever str holds by then: ""
            // if the lookup failed, or the decoded text without formatting if String.format
            // failed.
            str = decodeEnabled ? decodeString(context.getString(i)) : context.getString(i);
        // Without arguments the string comes back as written: its callers format it themselves.
        if (objects == null || objects.length == 0) {
            return str;
        }
        str = String.format(str, objects);
        }catch(Exception e){
            e.printStackTrace();
        }
        return str;
    }


    private static byte[] decodeBytes(String s) {
        // Input must come in whole groups of four characters, as encodeBytes always produces.
        if (s.length() % 4 != 0) {
            throw new IllegalArgumentException("Invalid base64 input");
        }
        // The array length is three bytes per four characters minus the count of characters from
        // the first '='; for "QQ==" that is 3 - (4 - 2) = 1 byte.
        byte decoded[] = new byte[((s.length() * 3) / 4) - (s.indexOf('=') > 0 ? (s.length() - s.indexOf('=')) : 0)];
        char[] inChars = s.toCharArray();
        int j = 0;
        int b[] = new int[4];
        for (int i = 0; i < inChars.length; i += 4) {
            // Each character's position in seed is its 6-bit value, so decoding must use the same
            // seed that encoded the text.
            b[0] = seed.indexOf(inChars[i]);
            b[1] = seed.indexOf(inChars[i + 1]);
            b[2] = seed.indexOf(inChars[i + 2]);
            b[3] = seed.indexOf(inChars[i + 3]);

            decoded[j++] = (byte) ((b[0] << 2) | (b[1] >> 4));
            // A padding '=' is found at index 64 in a seed built by generateSeed, so the check
            // stops early; for "QQ==" only the first byte is produced.
            if (b[2] < 64) {
                decoded[j++] = (byte) ((b[1] << 4) | (b[2] >> 2));
                if (b[3] < 64) {
                    decoded[j++] = (byte) ((b[2] << 6) | b[3]);
                }
            }

        }

        return decoded;
    }

    private static String decodeString(String str) {
        try {
            // Any decoding failure, such as a length that is not a multiple of four, is printed
            // and turns into an empty string.
            return new String(decodeBytes(str), "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Replaces newPath with a byte copy of oldPath and returns false when the source is missing or
     * an I/O error occurs.
     */
    private static boolean copyFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);

        if (!oldFile.exists()) {
            return false;
        }

        if(newFile.exists()){
            newFile.delete();
        }

        FileInputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(oldFile);
            out = new BufferedOutputStream(new FileOutputStream(newFile));
            byte[] buffer=new byte[8192];
            int len;
            while((len = in.read(buffer, 0, 8192))!=-1){
                out.write(buffer,0,len);
            }
            // The buffered stream writes its last bytes when closed in the finally block, which
            // runs after this return value is chosen.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(out!=null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public static String formatString(String str, Object... objects) {
        String result="";
        try{
            // Same rule as getString, for a string value already in hand.
            result = decodeEnabled ? decodeString(str) : str;
            // Called with no format arguments, Java passes an empty array rather than null, so the
            // text still goes through String.format here, unlike in getString.
            if(objects == null) {
                return result;
            }
            result = String.format(result,objects);
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Rebuilds a plain copy of an encoded XML file next to it, line by line, decoding each value
     * with the current seed.
     */
    private static File decodeFile(File encodeStrings,HashSet<String> disValues){
        File decodeStrings = new File(encodeStrings.getParentFile().getPath()+File.separator+STRINGS_DECODE_XML);
        if(decodeStrings.exists()){
            decodeStrings.delete();
        }

        StringBuffer strbuf = new StringBuffer();
        BufferedReader bufferedReader = null;
        String originalString = "";
        String line =null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(encodeStrings)));
            FileOutputStream fileOutputStream = new FileOutputStream(decodeStrings);
            while ((line = bufferedReader.readLine()) != null) {
                // Lines without a closing "</", such as the seed comment and the resources tags,
                // fail the test below and are copied unchanged.
                int key_star = line.indexOf(">")+1;
                int key_end = line.lastIndexOf("</");
                if(key_end > key_star){
                    // The key is the text between the first and last double quote, so for <string
                    // name="k">v</string> it is k.
                    String key = line.substring(line.indexOf("\"")+1,line.lastIndexOf("\""));
                    originalString = line.substring(key_star,key_end);

                    String result = "";
                    if(  disValues !=null && disValues.size() != 0 && disValues.contains(key)){
                        result = originalString;
                    }else{
                        result = new String(decodeBytes(originalString) , "utf-8");
                    }

                    System.out.println(" " + "decode value:" + originalString + " to:" +result);
                    // replace swaps every occurrence of the encoded text on the line, not only the
                    // one inside the element.
                    strbuf.append(line.replace(originalString, result));
                    strbuf.append(NEW_LINE);
                }else{
                    strbuf.append(line);
                    strbuf.append(NEW_LINE);
                }
            }
            fileOutputStream.write(strbuf.toString().getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (Exception e) {
            // Any failure stops the pass before anything is written, so the file opened above is
            // left empty.
            System.out.println("decodeFile error :line " + line +",value=" + originalString);
            e.printStackTrace();
        }
        return decodeStrings;
    }
    /**
     * Rebuilds a plain copy of Java_encode.java next to it, decoding each quoted field value and
     * renaming the class to match the new file name.
     */
    private static File decodeJavaFile(File encodeStrings,HashSet<String> disValues){
        String encodePrefix = JAVA_ENCODE_FILE.split("\\.")[0];
        String decodePrefix = JAVA_DECODE_FILE.split("\\.")[0];
        File file = new File(encodeStrings.getParentFile().getPath()+File.separator+JAVA_DECODE_FILE);
        try{
            if(file.exists()){
                file.delete();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        StringBuffer strbuf = new StringBuffer();
        BufferedReader bufferedReader = null;
        String originalString = "";
        String line =null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(encodeStrings)));
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            while ((line = bufferedReader.readLine()) != null) {
                // Only field lines contain double quotes; the package, class and brace lines fail
                // the test and take the else branch.
                int key_star = line.indexOf("\"")+1;
                int key_end = line.lastIndexOf("\"");
                if(key_end > key_star){
                    // For public static String k = "..."; the key is the text between "String "
                    // and '=', trimmed to k.
                    String key = line.substring(line.indexOf("String")+"String".length()+1, line.indexOf("=")).trim();

                    strbuf.append(line.substring(0,key_star));
                    originalString = line.substring(key_star,key_end);

                    String result = "";
                    if(  disValues !=null && disValues.size() != 0 && disValues.contains(key)){
                        result = originalString;
                    }else{
                        result = new String(decodeBytes(originalString) , "utf-8");
                    }

                    strbuf.append(result);
                    strbuf.append("\"");
                    strbuf.append(";");
                    strbuf.append(NEW_LINE);
                }else{
                    // On the class line this turns Java_encode into Java_decode; lines without the
                    // prefix pass through unchanged.
                    strbuf.append(line.replace(encodePrefix, decodePrefix));
                    strbuf.append(NEW_LINE);
                }
            }
            fileOutputStream.write(strbuf.toString().getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (Exception e) {
            System.out.println("decodeFile error :line " + line +",value=" + originalString);
            e.printStackTrace();
        }
        return file;
    }


}
