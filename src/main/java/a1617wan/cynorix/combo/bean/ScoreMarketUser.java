/*
 * Holds four text fields through getter and setter pairs that store and return values unchanged.
 */
package a1617wan.cynorix.combo.bean;

public class ScoreMarketUser{
        private String face;
        private String pet_name;
        private String charge_points;
        private String user_id;
        public void setFace(String face){
            this.face = face;
        }
        public String getFace(){
            return this.face;
        }
        public void setPet_name(String pet_name){
            this.pet_name = pet_name;
        }
        public String getPet_name(){
            return this.pet_name;
        }
        /**
         * This pair is named Points but reads and writes charge_points, so JavaBeans introspection
         * sees a property called points while field-based access sees charge_points.
         */
        public void setPoints(String charge_points){
            this.charge_points = charge_points;
        }
        public String getPoints(){
            return this.charge_points;
        }
        public void setUser_id(String user_id){
            this.user_id = user_id;
        }
        public String getUser_id(){
            return this.user_id;
        }

}
