package app.cynorix.combo.download;

import java.util.List;

public class DownloadChecker {
    public boolean hasTask(String title){
        List<e.f.b.f.b> list= e.f.b.b.a(e.f.a.i.g_2.k().h());
        boolean result=false;
        if (!list.isEmpty()){
            for (int i = 0; i < list.size(); i++) {
                if (title.equals(list.get(i).c.c)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
