/*
 * Collects a merchant registration form with three document images and submits it through
 * BecomeAMerchantViewModel, then shows the outcome in dialogs. Two list screens fill the merchant
 * and business-type fields through activity results. Three photo pickers each fill one image slot:
 * the pick is downscaled, re-encoded as JPEG into the cache directory and kept as a Uri for
 * upload. Per-field TextWatchers hide an error label once its field has text. On submit,
 * validateData shows every failing label and gates the ViewModel call, whose LiveData then drives
 * a reused progress dialog and the success, error or re-login views.
 */
package com.nornerix.microbanking.becomeMerchant

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.nornerix.microbanking.R
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.becomeMerchant.mvvm.BecomeAMerchantRepository
import com.nornerix.microbanking.becomeMerchant.mvvm.BecomeAMerchantVMFactory
import com.nornerix.microbanking.becomeMerchant.mvvm.BecomeAMerchantViewModel
import com.nornerix.microbanking.becomeMerchant.pojoClass.MerchantSaveDataResponse
import com.nornerix.microbanking.databinding.ActivityBecomeMerchantBinding
import com.nornerix.microbanking.main.MainActivity
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility
import com.nornerix.microbanking.utility.manager.PermissionManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class BecomeMerchantActivity : BaseActivity() {
    private lateinit var binding: ActivityBecomeMerchantBinding
    private lateinit var becomeAMerchantVMFactory: BecomeAMerchantVMFactory
    private lateinit var becomeAMerchantViewModel: BecomeAMerchantViewModel
    private lateinit var merchantListItemLauncher: ActivityResultLauncher<Intent>
    private lateinit var businessListItemLauncher: ActivityResultLauncher<Intent>
    private lateinit var getPanVatImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var getSignatureImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var getCompanyCertificateImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var permissionManager: PermissionManager
    /**
     * Set only by the PAN/VAT picker callback, in the same step that makes fileIV visible. The
     * same holds for the next two Uris and their image views, so validateData's visibility checks
     * are what ensure all three are initialised before submit reads them.
     */
    private lateinit var panVatImgUri: Uri
    private lateinit var signatureImgUri: Uri
    private lateinit var certificateImgUri: Uri
    private val requestGalleryPermissionCode = 1002
    /**
     * Holds the key of the last image slot tapped. choseFile matches it against the three literal
     * keys set in listener, so those strings must stay identical in both places.
     */
    private var fileType:String = ""
    private var dialog: Dialog? = null
    /**
     * Created on the first Loading state and kept afterwards. hideProgressDialog dismisses it
     * without clearing this field, so later Loading states re-show the same instance.
     */
    private var progressDialog:CustomProgressDialogFragment?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityBecomeMerchantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        permissionManager = PermissionManager(this@BecomeMerchantActivity)
        becomeAMerchantVMFactory = BecomeAMerchantVMFactory(BecomeAMerchantRepository())
        // ViewModelProvider scopes the ViewModel to this activity, so it survives configuration
        // changes; the factory is what supplies it with its repository.
        becomeAMerchantViewModel = ViewModelProvider(this, becomeAMerchantVMFactory)[BecomeAMerchantViewModel::class.java]
        binding.toolbarItems.findViewById<TextView>(R.id.titleName).text = getString(R.string.become_a_merchant)
        Utility.setBackgroundColor(binding.main)
       // listener runs before the launchers below are registered. This works because the click
       // handlers only touch the launchers when tapped, which happens after onCreate has returned.
       listener()
        // All launchers are registered here because the Activity Result API requires registration
        // before the activity is started. A cancelled list screen leaves the field unchanged.
        merchantListItemLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // An OK result without this extra sets null, which TextView shows as empty text,
                // so the next submit flags the field again.
                binding.availableMerchantTV.text= data?.getStringExtra("merchantItems")
            }
        }
        businessListItemLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // The business list returns its choice under a different key from the merchant
                // list, although both come from the same activity.
                binding.businessTypeTV.text= data?.getStringExtra("businessItem")
            }
        }
      // PickVisualMedia delivers null when the user backs out, so the slot keeps whatever it
      // showed before.
      getPanVatImageLauncher =registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {uri: Uri? ->
            if (uri != null) {
                // Swapping the placeholder text for the image view is also the signal validateData
                // uses to know this slot has an image.
                binding.filePathTV1.visibility = View.GONE
                binding.fileIV.visibility = View.VISIBLE
                // The pick is downscaled to roughly 1024 px per side and re-encoded as JPEG at
                // quality 50 into a fixed cache file, so a later pick for this slot overwrites the
                // earlier file. A pick that cannot be decoded or written is kept as picked.
                val file = compressImageUri(uri, 50, 1024, 1024, "pan_vat.jpg")
                panVatImgUri = file ?: uri
                binding.fileIV.setImageURI(panVatImgUri)
            }
      }
        getSignatureImageLauncher=registerForActivityResult(ActivityResultContracts.PickVisualMedia()){uri: Uri? ->
            if (uri != null) {
                binding.filePathTV2.visibility = View.GONE
                binding.fileIV2.visibility = View.VISIBLE
                // Each slot writes to its own cache file name, so the three images never overwrite
                // one another.
                val file= compressImageUri(uri,50,1024,1024,"signature_img.jpg")
                signatureImgUri=file ?: uri
                binding.fileIV2.setImageURI(signatureImgUri)
            }
        }
        getCompanyCertificateImageLauncher=registerForActivityResult(ActivityResultContracts.PickVisualMedia()){uri: Uri? ->
            if (uri != null) {
                binding.filePathTV3.visibility = View.GONE
                binding.fileIV3.visibility = View.VISIBLE
                val file= compressImageUri(uri,50,1024,1024,"certificate.jpg")
                certificateImgUri=file ?: uri
                binding.fileIV3.setImageURI(certificateImgUri)
            }
        }
       // The observer is registered last, with this activity as lifecycle owner, so results only
       // arrive while the activity is at least started.
       initiOberser()
    }

    private fun initiOberser() {
        becomeAMerchantViewModel.saveMerchantRegisterResponse.observe(this){result->
            when(result){
                is ResponseWrapper.Loading->{
                    // The first Loading state creates the dialog through Utility; later ones
                    // re-show the stored instance under an empty tag.
                    if(progressDialog==null){
                        progressDialog=Utility.showCustomDialog(this@BecomeMerchantActivity)
                    }else{
                        progressDialog!!.show(supportFragmentManager,"")
                    }
                }
                is ResponseWrapper.Success->{
                    hideProgressDialog()
                    val data=result.data
                    // A null message still shows the dialog, just without body text.
                    successDialog(data?.message)
                }
                is ResponseWrapper.Error->{
                    hideProgressDialog()
                    Utility.showErrorDialog(this@BecomeMerchantActivity,getString(R.string.error),result.message.toString())
                }
                is ResponseWrapper.AccessTokenExpired->{
                    hideProgressDialog()
                    // The callback handed to showReLoginView opens the lock screen with this
                    // class's simple name.
                    Utility.showReLoginView(this){
                        showLockScreen(javaClass.simpleName)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the server's success message in a dialog whose only exit is OK, which returns to
     * MainActivity.
     */
    private fun successDialog(message: String?) {

        val alertDialog = AlertDialog.Builder(this@BecomeMerchantActivity)
        // With setCancelable(false), back presses and outside touches do not dismiss the dialog,
        // so the OK handler always runs before leaving.
        alertDialog.setTitle(getString(R.string.success)).setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            val intent = Intent(this@BecomeMerchantActivity, MainActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            // FLAG_ACTIVITY_CLEAR_TOP makes an existing MainActivity in the task come forward and
            // finishes the activities above it, this form included.
            startActivity(intent)
            dialog.dismiss()
        }
        alertDialog.create().show()
    }

    /**
     * Chains the three steps below: sampled decode, JPEG compression in memory, then a write to
     * the cache file. It returns the file's Uri, or null when the decode yields no bitmap or the
     * write fails.
     */
    private fun compressImageUri(uri: Uri, quality: Int, reqWidth: Int, reqHeight: Int, imgChildName: String): Uri? {
        val contentResolver: ContentResolver = this.contentResolver
        val bitmap = decodeSampledBitmapFromUri(contentResolver, uri, reqWidth, reqHeight)

        return if (bitmap != null) {
            val compressedByteArray = compressBitmap(bitmap, quality)
            saveCompressedBitmap(compressedByteArray, imgChildName)
        } else {
            null
        }
    }

    /**
     * Decodes in two passes. The first reads only the image header to learn its size, and the
     * second decodes pixels at the sample size that header allows. This keeps memory low for large
     * camera photos.
     */
    private fun decodeSampledBitmapFromUri(
        contentResolver: ContentResolver,
        uri: Uri,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? {
        val options = BitmapFactory.Options()
        var inputStream: InputStream? = contentResolver.openInputStream(uri)

        // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth
        // and outHeight.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, options)
        inputStream?.close()

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        // The first pass consumed the stream, so the Uri is opened again for the real decode.
        inputStream = contentResolver.openInputStream(uri)
        val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
        inputStream?.close()
        return bitmap
    }
    // Largest power-of-two sample size that keeps both halved dimensions at or above the requested size
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // Images within both limits keep sample size 1. When the header could not be read,
        // BitmapFactory reports -1 for both sizes, so this branch is skipped too and the second
        // decode then returns null.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Worked example: a 4000x3000 photo with a 1024x1024 limit gives halves of 2000 and
            // 1500. At size 1 both are at least 1024, so the size becomes 2; at size 2 the height
            // gives 750, below 1024, so 2 is returned and the decode is about 2000x1500. A
            // 1500x800 photo enters the branch because of its width, but its half height of 400
            // stops the loop at once, so it returns 1.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
    /**
     * Encodes the whole bitmap as JPEG into memory; quality is on the 0 to 100 scale, and JPEG
     * keeps no transparency.
     */
    private fun compressBitmap(bitmap: Bitmap, quality: Int): ByteArray {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        return outputStream.toByteArray()
}

    private fun saveCompressedBitmap(byteArray: ByteArray, imgChildName: String): Uri? {
        // The fixed name inside cacheDir means each new pick for a slot replaces that slot's
        // previous file.
        val outputFile = File(cacheDir, imgChildName)
        return try {
            val fos = FileOutputStream(outputFile)
            fos.write(byteArray)
            fos.flush()
            fos.close()
            // The resulting file Uri is used both for the on-screen preview and for the upload
            // call.
            Uri.fromFile(outputFile)
        } catch (e: IOException) {
            // On a write failure the error is only logged, and the null return makes the picker
            // callback fall back to the original picked Uri.
            e.printStackTrace()
            null
        }
    }


    /**
     * Wires every click handler and text watcher on the form. It must run once per view binding,
     * since each call adds another set of watchers.
     */
    private fun listener() {
        binding.toolbarItems.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }
        binding.availableMerchantTV.setOnClickListener {
            // Both list screens are the same activity, told apart only by the title and by which
            // boolean extra is set to true.
            val intent = Intent(this@BecomeMerchantActivity, MerchantListViewActivity::class.java)
            intent.putExtra("titleName", getString(R.string.request_for_merchant_list))
            intent.putExtra("requestItemClick",true)
            merchantListItemLauncher.launch(intent)
        }
        binding.businessTypeTV.setOnClickListener {
            val intent = Intent(this@BecomeMerchantActivity, MerchantListViewActivity::class.java)
            intent.putExtra("titleName","Business Type List")
            intent.putExtra("businessRequest",true)
            businessListItemLauncher.launch(intent)
        }
        binding.panVatChooseFileTV.setOnClickListener {
            fileType= "panVatImgClick"
            // The slot's error label is hidden as soon as the chooser is tapped, even if the
            // picker is then cancelled. It only reappears on the next submit.
            binding.errTV.visibility=View.GONE
            fileStoragePermission(fileType)
        }
        binding.signatureChooseFileTV.setOnClickListener {
            fileType= "signatureImgClick"
            binding.errTV1.visibility=View.GONE
            fileStoragePermission(fileType)
        }
        binding.companyCertificateChooseFileTV.setOnClickListener {
            fileType="comCertificateImgClick"
            binding.errTV3.visibility=View.GONE
            fileStoragePermission(fileType)
        }
        binding.submitBtn.setOnClickListener {
            // Every value is read before validation, but the values are only sent when
            // validateData returns true.
            val availableMerchant=binding.availableMerchantTV.text.toString().trim()
            val businessAccNo=binding.businessAccNoEV.text.toString().trim()
            val accountName=binding.accountNameEV.text.toString().trim()
            val address=binding.addressEV.text.toString().trim()
            val businessType=binding.businessTypeTV.text.toString().trim()
            val panVatNo=binding.panVatNoEV.text.toString().trim()
            val companyRegNo=binding.companyRgEV.text.toString().trim()
            val authPersonName=binding.nameOfAuthEV.text.toString().trim()
            val authPersonEmail=binding.emailAuthEV.text.toString().trim()
            val merchantContNum=binding.merchantContactNumET.text.toString().trim()
            val authPersonContNum=binding.authPersonContactET.text.toString().trim()
            val lineOfBusiness=binding.lineOfBusinessEV.text.toString().trim()
            if(validateData()){
                // Arguments are positional. The three image Uris go in the order signature,
                // certificate, PAN/VAT, which differs from the on-screen order, so any change must
                // match the ViewModel's signature.
                becomeAMerchantViewModel.saveMerchantRegisterData(this,availableMerchant,businessAccNo,accountName,address,businessType,panVatNo,companyRegNo,authPersonName,authPersonEmail,merchantContNum,authPersonContNum,lineOfBusiness,signatureImgUri,certificateImgUri,panVatImgUri)
            }
        }

        // This and the following watchers only hide their field's error label once text is
        // present; none of them shows one again, which is left to validateData.
        binding.availableMerchantTV.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // onTextChanged also fires when the launcher callbacks call setText, so picking
                // from the list clears this error too.
                if(s!=null && s.isNotEmpty()){
                    binding.availableMerchErrTV.visibility=View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.accountNameEV.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null && s.isNotEmpty()){
                    binding.accountNameErrTV.visibility=View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.addressEV.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null && s.isNotEmpty()){
                    binding.addressErrTV.visibility=View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.merchantContactNumET.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null && s.isNotEmpty()){
                    binding.merchanteContactErrTV.visibility=View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.businessTypeTV.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null && s.isNotEmpty()){
                    binding.businessTypeErrTV.visibility=View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.businessAccNoEV.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null && s.isNotEmpty()){
                    binding.businessAccNumErrTV.visibility=View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.panVatNoEV.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null && s.isNotEmpty()){
                    binding.panVatNumErrTV.visibility=View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.companyRgEV.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null && s.isNotEmpty()){
                    binding.comRegisterNumErrTV.visibility=View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.nameOfAuthEV.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null && s.isNotEmpty()){
                    binding.nameAuthErrTV.visibility=View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.emailAuthEV.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null && s.isNotEmpty()){
                    binding.emailAuthErrTV.visibility=View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.authPersonContactET.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null && s.isNotEmpty()){
                    binding.contNumAuthErrTV.visibility=View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.lineOfBusinessEV.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!=null && s.isNotEmpty()){
                    binding.lineOfBusinessErrTV.visibility=View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }
    /**
     * Runs every check without an early return, so all failing fields show their labels at once.
     * The result is true only when no check cleared the flag.
     */
    private fun validateData():Boolean {
        var flag = true
        if (binding.availableMerchantTV.text.isNullOrEmpty()) {
            binding.availableMerchErrTV.visibility = View.VISIBLE
            binding.availableMerchErrTV.text = getString(R.string.please_select_available_merchant)
            flag = false
        }
        if (binding.businessAccNoEV.text.isNullOrEmpty()) {
            binding.businessAccNumErrTV.visibility = View.VISIBLE
            binding.businessAccNumErrTV.text = getString(R.string.please_add_business_account_number)
            flag = false
        }
        if (binding.accountNameEV.text.isNullOrEmpty()) {
            binding.accountNameErrTV.visibility = View.VISIBLE
            binding.accountNameErrTV.text = getString(R.string.please_add_account_name)
            flag = false
        }
        if (binding.addressEV.text.isNullOrEmpty()) {
            binding.addressErrTV.visibility = View.VISIBLE
            binding.addressErrTV.text = getString(R.string.please_add_address)
            flag = false
        }
        if (binding.businessTypeTV.text.isNullOrEmpty()) {
            binding.businessTypeErrTV.visibility = View.VISIBLE
            binding.businessTypeErrTV.text = getString(R.string.please_add_business_type)
            flag = false
        }
        if (binding.panVatNoEV.text.isNullOrEmpty()) {
            binding.panVatNumErrTV.visibility = View.VISIBLE
            binding.panVatNumErrTV.text = getString(R.string.please_add_pan_or_vat_number)
            flag = false
        }
        if (binding.companyRgEV.text.isNullOrEmpty()) {
            binding.comRegisterNumErrTV.visibility = View.VISIBLE
            binding.comRegisterNumErrTV.text = getString(R.string.please_add_company_register_number)
            flag = false
        }
        if (binding.nameOfAuthEV.text.isNullOrEmpty()) {
            binding.nameAuthErrTV.visibility = View.VISIBLE
            binding.nameAuthErrTV.text = getString(R.string.please_add_authorized_person_name)
            flag = false
        }
        if (binding.emailAuthEV.text.isNullOrEmpty()) {
            binding.emailAuthErrTV.visibility = View.VISIBLE
            binding.emailAuthErrTV.text = getString(R.string.please_add_authorized_person_email)
            flag = false
        }
        if(Patterns.EMAIL_ADDRESS.matcher(binding.emailAuthEV.text).matches().not()){
            binding.emailAuthErrTV.visibility=View.VISIBLE
            binding.emailAuthErrTV.text= getString(R.string.email_validation_failed)
            flag=false
        }
        if(binding.merchantContactNumET.text.isNullOrEmpty()){
            binding.merchanteContactErrTV.visibility=View.VISIBLE
            binding.merchanteContactErrTV.text=getString(R.string.please_add_merchant_contact_number)
            flag=false
        }
        if(binding.authPersonContactET.text.isNullOrEmpty()){
            binding.contNumAuthErrTV.visibility=View.VISIBLE
            binding.contNumAuthErrTV.text=getString(R.string.please_add_authorized_person_contact_number)
            flag=false
        }
        if(binding.lineOfBusinessEV.text.isNullOrEmpty()){
            binding.lineOfBusinessErrTV.visibility=View.VISIBLE
            binding.lineOfBusinessErrTV.text=getString(R.string.please_add_line_of_business)
            flag=false
        }
        // An image slot counts as filled only by its image view's visibility, which the picker
        // callbacks set when a pick arrives.
        if(binding.fileIV.visibility == View.GONE){
            binding.errTV.visibility=View.VISIBLE
            binding.errTV.text= getString(R.string.please_select_pan_or_vat_file)
            flag=false
        }
        if(binding.fileIV2.visibility == View.GONE){
            binding.errTV1.visibility=View.VISIBLE
            binding.errTV1.text= getString(R.string.please_select_signature_image)
            flag=false

        }
        if(binding.fileIV3.visibility == View.GONE){
            binding.errTV3.visibility=View.VISIBLE
            binding.errTV3.text= getString(R.string.please_select_company_certificate)
            flag=false
        }
        return flag
    }

    /**
     * Forwards straight to choseFile without a permission check. The system photo picker opened
     * there returns the chosen image's Uri without needing storage permission.
     */
    private fun fileStoragePermission(fileType: String) {
     choseFile(fileType)
    }



    /**
     * Each key opens its own slot's picker restricted to images. A key not listed here does
     * nothing.
     */
    private fun choseFile(fileType: String) {
        when(fileType){
            "panVatImgClick"->{
                getPanVatImageLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build())
            }
            "signatureImgClick"->{
                getSignatureImageLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build())
            }
            "comCertificateImgClick"->{
                getCompanyCertificateImageLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build())
            }
        }

    }
    /**
     * dismissAllowingStateLoss avoids an exception if the result arrives after the activity saved
     * its state. The field is kept so the same dialog can be shown again.
     */
    private fun hideProgressDialog() {
        if(progressDialog!=null){
            progressDialog!!.dismissAllowingStateLoss()
        }
    }
}
