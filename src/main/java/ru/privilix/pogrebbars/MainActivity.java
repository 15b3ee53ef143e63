/*
 * Computes a price estimate and size figures from four entered numbers (length, width, height and
 * shelf count) and one of four option buttons. onCreate binds the input and output views to
 * fields. ClickButton later reads those fields, derives a surface measure from the dimensions,
 * turns it into a price, adds the cost of the chosen option, and writes the cost and a dimensions,
 * volume and weight summary into the two text views.
 */
package ru.privilix.pogrebbars;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class MainActivity extends AppCompatActivity {


    /**
     * These fields are filled in onCreate; ClickButton reads them, so it depends on onCreate
     * having run first.
     */
    private EditText editText,editText2,editText3,editText4; // Длина, ширина, высота, количество полок
    private TextView textView,textView2; //Стоимость, Доп. Информация
    private RadioButton radioButton,radioButton2,radioButton3,radioButton4; //Варианты исполнения


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        editText = (EditText) findViewById(R.id.editText);
        editText2 = (EditText) findViewById(R.id.editText2);
        editText3 = (EditText) findViewById(R.id.editText3);
        editText4 = (EditText) findViewById(R.id.editText4);
        textView = (TextView) findViewById(R.id.textView6);
        textView2= (TextView) findViewById(R.id.textView5);
        radioButton = (RadioButton) findViewById(R.id.radioButton);
        radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
        radioButton3 = (RadioButton) findViewById(R.id.radioButton3);
        radioButton4 = (RadioButton) findViewById(R.id.radioButton4);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Works in the order parse, derive, price, display; it returns early after showing the error,
     * so no stale figures are left in textView2.
     */
    public void ClickButton(View view){
        double vndlina,vnshirina,vnvisota,npolok;
        // An empty field counts as 0; text that is not a number shows an error.
        try {
            if (editText.getText().length()!=0) vndlina=Double.parseDouble(editText.getText().toString()); else vndlina=0;
            if (editText2.getText().length()!=0) vnshirina=Double.parseDouble(editText2.getText().toString()); else vnshirina=0;
            if (editText3.getText().length()!=0) vnvisota=Double.parseDouble(editText3.getText().toString()); else vnvisota=0;
            if (editText4.getText().length()!=0) npolok=Double.parseDouble(editText4.getText().toString()); else npolok=0;
        } catch (NumberFormatException e) {
            textView.setText("Ошибка: введите число");
            textView2.setText("");
            return;
        }

        double dlina,shirina,k,kl,kw,hp,ho,gp,ka,go,kk,sh1,sh2,sk1,sk2,skom,spol,cena,vol,ro,tol,kot,vnvol,ves,summ,summ2,dopves;
        // Empty fields become 0 above, so an empty length gives dlina = -0.22 and the floor counts
        // below go negative.
        dlina=vndlina-0.22; //Внутренняя длина комнаты
        shirina=vnshirina-0.22; //Внутренняя ширина комнаты
        dopves=40.0; //Вес уголкового каркаса

        k=0.045; //Коэффициент расхода
        // Example: vndlina 3.0 gives dlina 2.78, and 2.78/0.4 = 6.95 floors to 6.
        kl=Math.floor(dlina/0.4); //Кол-во отверстий на стенке
        kw=Math.floor(shirina/0.4)+2; //Кол-во отверстий на стенке с учетом торцовых сторон
        hp=0.1*vnvisota;
        ho=Math.floor(vndlina/0.25); //Кол-во отверстий на потолке
        go=Math.floor(dlina/0.4); //Кол-во отверстий на внутр. квадрате прохода
        ka=0.1*vnshirina;
        gp=0.1*shirina;
        // For each shelf this counts holes along both lengths and both widths, then subtracts 2
        // per shelf.
        kk=Math.floor(dlina/0.4)*2*npolok+Math.floor(shirina/0.4)*npolok*2-2*npolok; //Кол-во отверстий под каркасом
        sh1=dlina*vnvisota*2; //Расчет 2х поперечных боковых стен
        sh2=vnshirina*vnvisota*2; //Расчет 2х продольных боковых стен
        sk1=vndlina*vnshirina*2;
        sk2=2*hp*(kl+kw);
        skom=k*kk;
        // The sum of the wall, ceiling, hole and shelf terms plus two fixed constants; both spol
        // and the weight below depend on it.
        spol=(sh1+sh2+sk1+sk2+ka*ho+gp*go+skom)+(0.30*npolok*2*dlina+2*npolok*0.30*(shirina-0.6))+0.03+0.828; //Площадь каркаса внутреннего
        cena=185.0;
        ro=960.0;
        tol=10.0;
        kot=1.15;
        // The constants collapse to 185*960*10*1.15*2.2/1000 = 4493.28 per unit of spol, plus a
        // fixed 15400.
        summ=cena*ro*tol*kot*spol*2.2/1000+7000*2.2; //Стоимость внутреннего каркаса

        // Each later checked button overwrites summ2, so if several were checked the last one
        // wins. Only this option sets dopves to 0. With no button checked, summ2 stays 0.
        if (radioButton.isChecked()) {
            summ2=(0.3*vndlina*3+0.3*vnshirina*3)*300*2.2;
            dopves=0;
        }else summ2=0;

        if (radioButton2.isChecked()){
            summ2=(0.3*vndlina*3+0.3*vnshirina*3)*300*2.2+((vndlina-0.2)*vnvisota*2+(vnshirina-0.2)*vnvisota*2)*300*6;
        }
        if (radioButton3.isChecked()){
            summ2=(((vndlina-0.2)*vnvisota*2+(vnshirina-0.2)*vnvisota*2)*2500+0.3*vndlina*3*2500+0.3*vnshirina*3*2500+12000)*2;
        }

        if (radioButton4.isChecked()){
            summ2=(((vndlina-0.2)*vnvisota*2+(vnshirina-0.2)*vnvisota*2)*4500+0.3*vndlina*3*4500+0.3*vnshirina*3*4500+12000)*2;
        }

        summ=summ+summ2;

        // Math.round returns a long that is widened back to double, so the displayed cost always
        // ends in ",00" or ".00".
        summ=Math.round(summ);

        NumberFormat df = NumberFormat.getInstance();
        df.setMaximumFractionDigits(5);
        df.setGroupingUsed(true);
        df.setMinimumFractionDigits(2);

        // The separator is swapped for a space using the default locale's grouping character, the
        // same locale that NumberFormat.getInstance uses.
        textView.setText("Стоимость: "+df.format(summ).replace(DecimalFormatSymbols.getInstance().getGroupingSeparator(), ' ')+" руб.");

        vnvol=vndlina*vnshirina*vnvisota;
        vol=dlina*shirina*vnvisota;
        // The weight is 10 per unit of spol plus dopves, which is 40 unless the first option
        // zeroed it.
        ves=10*spol+dopves;

        textView2.setText("Вн. размеры: "+df.format(dlina)+"м. X "+df.format(shirina)+"м. X "+df.format(vnvisota)+"м.\n"+"Внутр. объем: "+df.format(vol)+"куб.м.\nВнешн. объем: "+df.format(vnvol)+"куб.м.\nВес изделия: "+df.format(ves)+"кг.");
    }
}
