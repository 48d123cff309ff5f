/*
 * Parses a multipart request into an Action. It runs the form parser first, then walks each part
 * with commons-fileupload, adding plain fields as string parameters and uploaded files as a stream
 * plus name, content type and size entries.
 */
package infra.control.web;

import infra.control.Action;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;

public class MultipartParameterParser extends FormParameterParser {
    public void parse(HttpServletRequest request, Action action) throws Exception {
      super.parse(request, action);

      DiskFileUpload diskFileUpload = new DiskFileUpload();
      // The size limit passed is the request's own declared content length.
      List items = diskFileUpload.parseRequest(request,0,request.getContentLength(),"/tmp/");
      Iterator i = items.iterator();
      while (i.hasNext()) {
        FileItem fileItem = (FileItem) i.next();
        if (fileItem.isFormField()) {
          String key=fileItem.getFieldName();
          String value=fileItem.getString();
          // A null field value is stored as an empty string so the key is still present.
          if (value==null) {
            action.add(key, "");
          } else {
            action.add(key, value);
          }
        } else {
          String fileName=fileItem.getName();
          // Keeps only the text after the last backslash, so 'C:\docs\a.txt' becomes 'a.txt' when
          // a client sends a full local path.
          if (fileName.indexOf("\\")>=0) {
            StringTokenizer st = new StringTokenizer(fileName,"\\");
            String s = "";
            while (st.hasMoreTokens()) {
              s=st.nextToken();
            }
            fileName=s;
          }
          // An empty name means the file input was left blank, so nothing is added. For a field
          // 'doc', a chosen file yields doc_name, doc_content_type, doc_size and doc holding the
          // InputStream.
          if (fileName!=null && !fileName.equals("")) {
            action.add(fileItem.getFieldName()+"_name", fileName);
            action.add(fileItem.getFieldName()+"_content_type", fileItem.getContentType());
            action.add(fileItem.getFieldName()+"_size", fileItem.getSize());
            action.add(fileItem.getFieldName(), fileItem.getInputStream());
          }
        }
      }
    }
}
